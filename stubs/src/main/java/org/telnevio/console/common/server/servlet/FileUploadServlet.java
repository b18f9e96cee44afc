// Stand-in for the base portal framework.
package org.telnevio.console.common.server.servlet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.server.JsonResponse;

public class FileUploadServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        final boolean platform = Boolean.parseBoolean(getInitParameter("platform"));
        final HttpSession session = request.getSession(false);
        final Object owner = session == null ? null : session.getAttribute(platform ? "platformSession" : "apiSession");
        if (owner == null) {
            JsonResponse.error(response, HttpServletResponse.SC_UNAUTHORIZED, "NotLoggedIn", "Not logged in");
            return;
        }
        final String contentType = request.getContentType();
        final Part part = contentType != null && contentType.startsWith("multipart/") ? request.getPart("file") : null;
        if (part == null) {
            JsonResponse.error(response, HttpServletResponse.SC_BAD_REQUEST, "MissingFile", "A multipart part named file is expected");
            return;
        }
        final File folder = platform ? WebBonitaConstantsUtils.getInstance().getTempFolder()
                : WebBonitaConstantsUtils.getInstance(((APISession) owner).getTenantId()).getTempFolder();
        final String submitted = part.getSubmittedFileName();
        final String extension = submitted == null ? "" : submitted.substring(submitted.lastIndexOf('.') + 1);
        final File file = File.createTempFile("tmp_", extension.matches("[A-Za-z0-9]{1,10}") && !extension.equals(submitted) ? "." + extension : "", folder);
        try (InputStream in = part.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        part.delete();
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().write(file.getName());
    }
}
