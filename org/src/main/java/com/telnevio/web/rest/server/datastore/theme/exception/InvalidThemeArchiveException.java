/*
 * Signals a theme archive rejected during installation, carrying only a message.
 */
package com.telnevio.web.rest.server.datastore.theme.exception;

public class InvalidThemeArchiveException extends ThemeInstallationException {

    public InvalidThemeArchiveException(final String message) {
        super(message);
    }

}
