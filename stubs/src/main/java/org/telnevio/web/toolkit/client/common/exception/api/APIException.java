// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.exception.api;

import org.telnevio.web.toolkit.client.common.i18n.__;

public class APIException extends RuntimeException {

    public APIException(String message) { super(message); }
    public APIException(Throwable cause) { super(cause == null ? null : cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause); }
    public APIException(String message, Throwable cause) { super(message, cause); }
    public APIException(__ message) { super(message.toString()); }
    public APIException(__ message, Throwable cause) { super(message.toString(), cause); }
}
