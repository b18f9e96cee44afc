// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

public class UnauthorizedFolderException extends java.io.IOException {
    public UnauthorizedFolderException(String message) { super(message); }
}
