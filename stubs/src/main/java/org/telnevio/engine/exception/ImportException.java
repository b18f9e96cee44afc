// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class ImportException extends BonitaException {
    public ImportException(String message) { super(message); }
}
