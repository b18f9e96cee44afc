// Stand-in for the process engine.
package org.telnevio.engine.io;

import java.util.zip.*;
import java.io.*;
import java.nio.file.Files;
import org.apache.commons.io.FileUtils;

public class IOUtil {
    public static void zipDir(String dir, ZipOutputStream zos, String root) throws IOException {
        File[] files = new File(dir).listFiles();
        if (files == null) throw new IOException("Not a folder: " + dir);
        for (File file : files) {
            if (file.isDirectory()) {
                zipDir(file.getPath(), zos, root);
            } else {
                zos.putNextEntry(new ZipEntry(new File(root).toURI().relativize(file.toURI()).getPath()));
                Files.copy(file.toPath(), zos);
                zos.closeEntry();
            }
        }
    }

    public static void deleteDir(File dir) throws IOException {
        if (dir != null && dir.exists()) FileUtils.deleteDirectory(dir);
    }
}
