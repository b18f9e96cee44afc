// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

public interface ServiceFactory {

    Service getService(String token);
}
