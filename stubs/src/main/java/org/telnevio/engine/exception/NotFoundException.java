// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class NotFoundException extends BonitaException {
    public NotFoundException(String message) { super(message); }
}
