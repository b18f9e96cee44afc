// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class BonitaHomeNotSetException extends BonitaException {
    public BonitaHomeNotSetException(String message) { super(message); }
}
