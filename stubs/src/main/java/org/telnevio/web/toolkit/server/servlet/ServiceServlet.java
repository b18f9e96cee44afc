// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server.servlet;

import org.telnevio.web.toolkit.server.*;
import javax.servlet.http.*;
import java.util.logging.*;
import java.io.IOException;

public class ServiceServlet extends HttpServlet {

    private static final Logger LOGGER = Logger.getLogger(ServiceServlet.class.getName());
    private final ServiceFactory factory;

    public ServiceServlet(ServiceFactory factory) { this.factory = factory; }
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException { doPost(request, response); }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            Service service = factory.getService(request.getPathInfo());
            service.setCaller(request, response);
            Object result = service.run();
            JsonResponse.write(response, response.getStatus(), result);
        } catch (ServiceException e) {
            JsonResponse.error(response, e.getStatus(), e.getClass().getSimpleName(), e.getMessage());
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Service " + request.getPathInfo() + " failed", e);
            JsonResponse.error(response, 500, e.getClass().getSimpleName(), e.getMessage());
        }
    }
}
