// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth;

public class AuthenticationFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public AuthenticationFailedException(final String message) {
        super(message);
    }
}
