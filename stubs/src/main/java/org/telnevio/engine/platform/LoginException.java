// Stand-in for the process engine.
package org.telnevio.engine.platform;

import org.telnevio.engine.exception.BonitaException;

public class LoginException extends BonitaException {
    public LoginException(String message) { super(message); }
}
