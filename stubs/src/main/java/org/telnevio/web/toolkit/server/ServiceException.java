// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

public class ServiceException extends RuntimeException {

    private final int status;

    public ServiceException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() { return status; }
}
