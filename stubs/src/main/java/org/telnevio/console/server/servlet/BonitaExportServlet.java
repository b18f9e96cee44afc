// Stand-in for the base portal framework.
package org.telnevio.console.server.servlet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.toolkit.server.JsonResponse;

public abstract class BonitaExportServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected abstract String getFileExportName();

    protected abstract byte[] exportResources(HttpServletRequest request) throws Exception;

    protected abstract Logger getLogger();

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        final byte[] content;
        try {
            content = exportResources(request);
        } catch (final Exception e) {
            final int status = e instanceof FileNotFoundException ? HttpServletResponse.SC_NOT_FOUND
                    : e instanceof InvalidSessionException ? HttpServletResponse.SC_UNAUTHORIZED
                    : e instanceof IllegalArgumentException ? HttpServletResponse.SC_BAD_REQUEST : HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            if (status == HttpServletResponse.SC_INTERNAL_SERVER_ERROR) {
                getLogger().log(Level.SEVERE, "Export of " + getFileExportName() + " failed", e);
            } else {
                getLogger().log(Level.INFO, "Export of " + getFileExportName() + " failed: " + e);
            }
            JsonResponse.error(response, status, e.getClass().getSimpleName(), e.getMessage());
            return;
        }
        final String fileName = getFileExportName();
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"; filename*=UTF-8''"
                + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
        response.setContentLength(content.length);
        response.getOutputStream().write(content);
    }
}
