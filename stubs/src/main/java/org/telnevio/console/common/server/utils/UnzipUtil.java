// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtil {

    public static void unzip(final File zipFile, final String targetDir, final boolean deleteZip) throws IOException {
        try (InputStream in = new FileInputStream(zipFile)) {
            unzip(in, new File(targetDir));
        }
        if (deleteZip) {
            Files.delete(zipFile.toPath());
        }
    }

    public static void unzip(final InputStream in, final File targetDir) throws IOException {
        final String root = targetDir.getCanonicalPath() + File.separator;
        Files.createDirectories(targetDir.toPath());
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                final File file = new File(targetDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new UnauthorizedFolderException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(file.toPath());
                } else {
                    Files.createDirectories(file.getParentFile().toPath());
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
