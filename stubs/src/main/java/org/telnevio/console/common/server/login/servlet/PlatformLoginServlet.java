// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.servlet;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.telnevio.engine.api.PlatformAPIAccessor;

import org.telnevio.web.toolkit.server.JsonResponse;

public class PlatformLoginServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(PlatformLoginServlet.class.getName());

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        final Object platformSession;
        try {
            platformSession = PlatformAPIAccessor.getPlatformLoginAPI().login(request.getParameter("username"), request.getParameter("password"));
        } catch (final Exception e) {
            LOGGER.log(Level.INFO, "Platform login refused", e);
            JsonResponse.error(response, HttpServletResponse.SC_UNAUTHORIZED, e.getClass().getSimpleName(), e.getMessage());
            return;
        }
        request.getSession(true).setAttribute("platformSession", platformSession);
        response.setStatus(HttpServletResponse.SC_NO_CONTENT);
    }
}
