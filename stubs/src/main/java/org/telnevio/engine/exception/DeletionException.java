// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class DeletionException extends BonitaException {
    public DeletionException(String message) { super(message); }
}
