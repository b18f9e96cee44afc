// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class ServerAPIException extends BonitaException {
    public ServerAPIException(String message) { super(message); }
}
