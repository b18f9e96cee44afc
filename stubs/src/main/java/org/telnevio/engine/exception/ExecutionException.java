// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class ExecutionException extends BonitaException {
    public ExecutionException(String message) { super(message); }
}
