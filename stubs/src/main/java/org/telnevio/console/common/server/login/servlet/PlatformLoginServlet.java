// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.servlet;

import javax.servlet.http.*;
import java.util.logging.*;
import java.io.IOException;
import com.telnevio.engine.api.PlatformAPIAccessor;
import org.telnevio.web.toolkit.server.JsonResponse;

public class PlatformLoginServlet extends HttpServlet {

    private static final Logger LOGGER = Logger.getLogger(PlatformLoginServlet.class.getName());

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Object platformSession;
        try {
            platformSession = PlatformAPIAccessor.getPlatformLoginAPI().login(request.getParameter("username"), request.getParameter("password"));
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Platform login refused", e);
            JsonResponse.error(response, 401, e.getClass().getSimpleName(), e.getMessage());
            return;
        }
        request.getSession(true).setAttribute("platformSession", platformSession);
        response.setStatus(204);
    }
}
