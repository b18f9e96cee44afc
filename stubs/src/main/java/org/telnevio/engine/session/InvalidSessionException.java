// Stand-in for the process engine.
package org.telnevio.engine.session;

public class InvalidSessionException extends RuntimeException {

    public InvalidSessionException(final String message) {
        super(message);
    }
}
