// Stand-in for the base portal framework.
package org.telnevio.console.server;

import javax.servlet.http.HttpServletResponse;

import org.telnevio.web.toolkit.server.Service;
import org.telnevio.web.toolkit.server.ServiceException;
import org.telnevio.web.toolkit.server.ServiceFactory;

public class ConsoleServiceFactory implements ServiceFactory {

    @Override
    public Service getService(final String calledToolToken) {
        throw new ServiceException(HttpServletResponse.SC_NOT_FOUND, "Service not found: " + calledToolToken);
    }
}
