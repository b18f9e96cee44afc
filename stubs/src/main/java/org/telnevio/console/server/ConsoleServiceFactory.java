// Stand-in for the base portal framework.
package org.telnevio.console.server;

import org.telnevio.web.toolkit.server.*;

public class ConsoleServiceFactory implements ServiceFactory {

    @Override
    public Service getService(String calledToolToken) {
        throw new ServiceException(404, "Service not found: " + calledToolToken);
    }
}
