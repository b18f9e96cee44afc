// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.exception.api;

import org.telnevio.web.toolkit.client.common.i18n.__;

public class APIForbiddenException extends APIException {

    public APIForbiddenException(String message) { super(message); }
    public APIForbiddenException(__ message) { super(message); }
}
