// Stand-in for the base portal framework.
package org.telnevio.console.common.server.themes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.telnevio.console.common.server.utils.UnzipUtil;

public class ThemeArchive {

    private final byte[] content;

    public ThemeArchive(final byte[] content) {
        this.content = content;
    }

    public ThemeModifier extract(final File directory) throws IOException {
        FileUtils.deleteDirectory(directory);
        UnzipUtil.unzip(new ByteArrayInputStream(content), directory);
        return new ThemeModifier(directory);
    }

    public byte[] asByteArray() {
        return content;
    }

    public static class ThemeModifier {

        final File directory;

        ThemeModifier(final File directory) {
            this.directory = directory;
        }

        public ThemeModifier add(final String name, final byte[] fileContent) throws IOException {
            if (fileContent != null) {
                FileUtils.writeByteArrayToFile(new File(directory, name), fileContent);
            }
            return this;
        }

        public ThemeModifier compile(final List<CompilableFile> files) throws IOException {
            for (final CompilableFile file : files) {
                add(file.getCssName(), file.compile(this));
            }
            return this;
        }
    }
}
