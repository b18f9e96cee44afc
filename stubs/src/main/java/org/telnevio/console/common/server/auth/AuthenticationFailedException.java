// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth;

public class AuthenticationFailedException extends Exception {
    public AuthenticationFailedException(String message) { super(message); }
}
