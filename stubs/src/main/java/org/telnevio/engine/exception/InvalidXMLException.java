// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class InvalidXMLException extends BonitaException {

    public InvalidXMLException(final String message) {
        super(message);
    }
}
