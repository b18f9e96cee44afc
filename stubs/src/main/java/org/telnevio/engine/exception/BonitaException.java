// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class BonitaException extends Exception {
    public BonitaException(String message) { super(message); }
    public BonitaException(Throwable cause) { super(cause); }
    public BonitaException(String message, Throwable cause) { super(message, cause); }
}
