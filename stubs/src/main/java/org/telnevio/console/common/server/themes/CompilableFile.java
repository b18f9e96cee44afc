// Stand-in for the base portal framework.
package org.telnevio.console.common.server.themes;

import com.github.sommeri.less4j.*;
import java.util.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import com.github.sommeri.less4j.core.DefaultLessCompiler;

public class CompilableFile {

    public static final List<CompilableFile> ALWAYS_COMPILED_FILES = Collections
            .singletonList(new CompilableFile("skin/bootstrap/portal/main.less", "skin/bootstrap/portal/main.css"));

    private final String lessName;
    final String cssName;

    public CompilableFile(String lessName, String cssName) {
        this.lessName = lessName;
        this.cssName = cssName;
    }

    public byte[] compile(ThemeArchive.ThemeModifier modifier) throws IOException {
        LessCompiler.Configuration configuration = new LessCompiler.Configuration();
        configuration.getSourceMapConfiguration().setLinkSourceMap(false);
        try {
            return new DefaultLessCompiler().compile(new File(modifier.directory, lessName), configuration).getCss().getBytes(StandardCharsets.UTF_8);
        } catch (Less4jException e) {
            throw new IOException("Cannot compile " + lessName + ": " + e.getMessage(), e);
        }
    }
}
