// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int status;

    public ServiceException(final int status, final String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
