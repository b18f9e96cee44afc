// Stand-in for the process engine.
package org.telnevio.engine.session;

public class InvalidSessionException extends RuntimeException {
    public InvalidSessionException(String message) { super(message); }
}
