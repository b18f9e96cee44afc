/*
 * Reports a failed theme restoration as an APIException; its only constructor requires the
 * underlying cause along with the message.
 */
package com.telnevio.web.rest.server.datastore.theme.exception;

import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class ThemeRestorationException extends APIException {

    public ThemeRestorationException(final String message, Throwable throwable) {
        super(message, throwable);
    }

}
