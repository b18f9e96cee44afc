// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class InvalidXMLException extends BonitaException {
    public InvalidXMLException(String message) { super(message); }
}
