// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

import java.util.zip.*;
import java.nio.file.*;
import java.io.*;

public class UnzipUtil {

    public static void unzip(File zipFile, String targetDir, boolean deleteZip) throws IOException {
        try (InputStream in = new FileInputStream(zipFile)) {
            unzip(in, new File(targetDir));
        }
        if (deleteZip) Files.delete(zipFile.toPath());
    }

    public static void unzip(InputStream in, File targetDir) throws IOException {
        String root = targetDir.getCanonicalPath() + File.separator;
        Files.createDirectories(targetDir.toPath());
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(targetDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new UnauthorizedFolderException("Zip entry outside the target folder: " + entry.getName());
                }
                Files.createDirectories(entry.isDirectory() ? file.toPath() : file.getParentFile().toPath());
                if (!entry.isDirectory()) Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
