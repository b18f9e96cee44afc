// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.exception.api;

import org.telnevio.web.toolkit.client.common.i18n.__;

public class APIException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public APIException(final String message) {
        super(message);
    }

    public APIException(final Throwable cause) {
        super(cause == null ? null : cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }

    public APIException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public APIException(final __ message) {
        super(message.toString());
    }

    public APIException(final __ message, final Throwable cause) {
        super(message.toString(), cause);
    }
}
