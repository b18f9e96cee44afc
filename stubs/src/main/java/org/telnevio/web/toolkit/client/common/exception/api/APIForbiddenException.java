// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.exception.api;

import org.telnevio.web.toolkit.client.common.i18n.__;

public class APIForbiddenException extends APIException {

    private static final long serialVersionUID = 1L;

    public APIForbiddenException(final String message) {
        super(message);
    }

    public APIForbiddenException(final __ message) {
        super(message);
    }
}
