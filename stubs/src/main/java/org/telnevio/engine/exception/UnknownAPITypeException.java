// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class UnknownAPITypeException extends BonitaException {
    public UnknownAPITypeException(String message) { super(message); }
}
