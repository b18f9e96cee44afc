// Stand-in for the base portal framework.
package org.telnevio.console.common.server.servlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.commons.io.IOUtils;

public class DownloadServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected byte[] getFileContent(final File file, final int fileLength, final String fileName) throws FileNotFoundException, ServletException {
        try (InputStream in = new FileInputStream(file)) {
            final byte[] content = new byte[fileLength];
            IOUtils.readFully(in, content);
            return content;
        } catch (final FileNotFoundException e) {
            throw e;
        } catch (final IOException e) {
            throw new ServletException("Error while reading " + fileName, e);
        }
    }
}
