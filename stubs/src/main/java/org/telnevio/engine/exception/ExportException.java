// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class ExportException extends BonitaException {
    public ExportException(String message) { super(message); }
}
