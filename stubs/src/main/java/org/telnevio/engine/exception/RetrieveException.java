// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class RetrieveException extends RuntimeException {

    public RetrieveException(final String message) {
        super(message);
    }
}
