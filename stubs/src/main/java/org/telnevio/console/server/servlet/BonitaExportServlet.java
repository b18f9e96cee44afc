// Stand-in for the base portal framework.
package org.telnevio.console.server.servlet;

import javax.servlet.http.*;
import java.util.logging.*;
import java.io.*;
import java.net.URLEncoder;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.toolkit.server.JsonResponse;

public abstract class BonitaExportServlet extends HttpServlet {

    protected abstract String getFileExportName();
    protected abstract byte[] exportResources(HttpServletRequest request) throws Exception;
    protected abstract Logger getLogger();

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String fileName = getFileExportName();
        byte[] content;
        try {
            content = exportResources(request);
        } catch (Exception e) {
            int status = e instanceof FileNotFoundException ? 404 : e instanceof InvalidSessionException ? 401
                    : e instanceof IllegalArgumentException ? 400 : 500;
            boolean severe = status == 500;
            getLogger().log(severe ? Level.SEVERE : Level.INFO, "Export of " + fileName + " failed: " + e, severe ? e : null);
            JsonResponse.error(response, status, e.getClass().getSimpleName(), e.getMessage());
            return;
        }
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"; filename*=UTF-8''"
                + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
        response.setContentLength(content.length);
        response.getOutputStream().write(content);
    }
}
