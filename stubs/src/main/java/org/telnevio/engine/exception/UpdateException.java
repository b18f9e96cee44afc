// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class UpdateException extends BonitaException {
    public UpdateException(String message) { super(message); }
}
