// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class SearchException extends BonitaException {
    public SearchException(String message) { super(message); }
}
