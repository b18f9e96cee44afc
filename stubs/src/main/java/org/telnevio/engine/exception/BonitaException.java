// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class BonitaException extends Exception {

    public BonitaException(final String message) {
        super(message);
    }

    public BonitaException(final Throwable cause) {
        super(cause);
    }

    public BonitaException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
