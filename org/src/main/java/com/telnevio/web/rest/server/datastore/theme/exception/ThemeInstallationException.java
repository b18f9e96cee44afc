/*
 * Base failure for theme installation: an APIException raised with a message, and optionally with
 * the underlying cause kept for callers.
 */
package com.telnevio.web.rest.server.datastore.theme.exception;

import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class ThemeInstallationException extends APIException {

    public ThemeInstallationException(final String message, Throwable throwable) {
        super(message, throwable);
    }

    public ThemeInstallationException(final String message) {
        super(message);
    }

}
