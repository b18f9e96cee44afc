// Stand-in for the process engine.
package org.telnevio.engine.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

public class IOUtil {

    public static void zipDir(final String dir, final ZipOutputStream zos, final String root) throws IOException {
        final File[] files = new File(dir).listFiles();
        if (files == null) {
            throw new IOException("Not a folder: " + dir);
        }
        for (final File file : files) {
            if (file.isDirectory()) {
                zipDir(file.getPath(), zos, root);
            } else {
                zos.putNextEntry(new ZipEntry(new File(root).toURI().relativize(file.toURI()).getPath()));
                Files.copy(file.toPath(), zos);
                zos.closeEntry();
            }
        }
    }

    public static void deleteDir(final File dir) throws IOException {
        if (dir != null && dir.exists()) {
            FileUtils.deleteDirectory(dir);
        }
    }
}
