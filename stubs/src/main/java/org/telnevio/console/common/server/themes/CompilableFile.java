// Stand-in for the base portal framework.
package org.telnevio.console.common.server.themes;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import com.github.sommeri.less4j.Less4jException;
import com.github.sommeri.less4j.LessCompiler;
import com.github.sommeri.less4j.core.DefaultLessCompiler;

public class CompilableFile {

    public static final List<CompilableFile> ALWAYS_COMPILED_FILES = Collections
            .singletonList(new CompilableFile("skin/bootstrap/portal/main.less", "skin/bootstrap/portal/main.css"));

    private final String lessName;

    private final String cssName;

    public CompilableFile(final String lessName, final String cssName) {
        this.lessName = lessName;
        this.cssName = cssName;
    }

    public String getCssName() {
        return cssName;
    }

    public byte[] compile(final ThemeArchive.ThemeModifier modifier) throws IOException {
        try {
            final LessCompiler.Configuration configuration = new LessCompiler.Configuration();
            configuration.getSourceMapConfiguration().setLinkSourceMap(false);
            return new DefaultLessCompiler().compile(new File(modifier.directory, lessName), configuration).getCss().getBytes(StandardCharsets.UTF_8);
        } catch (final Less4jException e) {
            throw new IOException("Cannot compile " + lessName + ": " + e.getMessage(), e);
        }
    }
}
