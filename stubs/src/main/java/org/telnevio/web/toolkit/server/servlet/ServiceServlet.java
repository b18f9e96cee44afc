// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server.servlet;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.telnevio.web.toolkit.server.JsonResponse;
import org.telnevio.web.toolkit.server.Service;
import org.telnevio.web.toolkit.server.ServiceException;
import org.telnevio.web.toolkit.server.ServiceFactory;

public class ServiceServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(ServiceServlet.class.getName());

    private final ServiceFactory factory;

    public ServiceServlet(final ServiceFactory factory) {
        this.factory = factory;
    }

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        doPost(request, response);
    }

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        try {
            final Service service = factory.getService(request.getPathInfo());
            service.setCaller(request, response);
            JsonResponse.write(response, response.getStatus(), service.run());
        } catch (final ServiceException e) {
            JsonResponse.error(response, e.getStatus(), e.getClass().getSimpleName(), e.getMessage());
        } catch (final RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Service " + request.getPathInfo() + " failed", e);
            JsonResponse.error(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getClass().getSimpleName(), e.getMessage());
        }
    }
}
