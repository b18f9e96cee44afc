// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class CreationException extends BonitaException {
    public CreationException(String message) { super(message); }
}
