// Stand-in for the base portal framework.
package org.telnevio.console.common.server.servlet;

import java.io.*;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import org.apache.commons.io.IOUtils;

public class DownloadServlet extends HttpServlet {

    protected byte[] getFileContent(File file, int fileLength, String fileName) throws FileNotFoundException, ServletException {
        try (InputStream in = new FileInputStream(file)) {
            return IOUtils.readFully(in, fileLength);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new ServletException("Error while reading " + fileName, e);
        }
    }
}
