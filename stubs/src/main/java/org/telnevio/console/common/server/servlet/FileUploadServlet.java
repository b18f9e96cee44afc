// Stand-in for the base portal framework.
package org.telnevio.console.common.server.servlet;

import javax.servlet.http.*;
import java.nio.file.*;
import java.io.*;
import javax.servlet.ServletException;
import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.server.JsonResponse;

public class FileUploadServlet extends HttpServlet {

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        boolean platform = Boolean.parseBoolean(getInitParameter("platform"));
        HttpSession session = request.getSession(false);
        Object owner = session == null ? null : session.getAttribute(platform ? "platformSession" : "apiSession");
        if (owner == null) {
            JsonResponse.error(response, 401, "NotLoggedIn", "Not logged in");
            return;
        }
        String contentType = request.getContentType();
        Part part = contentType != null && contentType.startsWith("multipart/") ? request.getPart("file") : null;
        if (part == null) {
            JsonResponse.error(response, 400, "MissingFile", "A multipart part named file is expected");
            return;
        }
        File folder = (platform ? WebBonitaConstantsUtils.getInstance() : WebBonitaConstantsUtils.getInstance(((APISession) owner).getTenantId())).getTempFolder();
        String submitted = part.getSubmittedFileName();
        String extension = submitted == null ? "" : submitted.substring(submitted.lastIndexOf('.') + 1);
        File file = File.createTempFile("tmp_", extension.matches("[A-Za-z0-9]{1,10}") && !extension.equals(submitted) ? "." + extension : "", folder);
        try (InputStream in = part.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        part.delete();
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().write(file.getName());
    }
}
