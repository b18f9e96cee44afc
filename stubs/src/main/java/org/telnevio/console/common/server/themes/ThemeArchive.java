// Stand-in for the base portal framework.
package org.telnevio.console.common.server.themes;

import java.io.*;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.telnevio.console.common.server.utils.UnzipUtil;

public class ThemeArchive {

    private final byte[] content;

    public ThemeArchive(byte[] content) { this.content = content; }
    public byte[] asByteArray() { return content; }

    public ThemeModifier extract(File directory) throws IOException {
        FileUtils.deleteDirectory(directory);
        UnzipUtil.unzip(new ByteArrayInputStream(content), directory);
        return new ThemeModifier(directory);
    }

    public static class ThemeModifier {

        final File directory;

        ThemeModifier(File directory) { this.directory = directory; }

        public ThemeModifier add(String name, byte[] fileContent) throws IOException {
            if (fileContent != null) FileUtils.writeByteArrayToFile(new File(directory, name), fileContent);
            return this;
        }

        public ThemeModifier compile(List<CompilableFile> files) throws IOException {
            for (CompilableFile file : files) add(file.cssName, file.compile(this));
            return this;
        }
    }
}
