// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class RetrieveException extends RuntimeException {
    public RetrieveException(String message) { super(message); }
}
