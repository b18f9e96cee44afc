// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.exception;

import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class APIAttributeMissingException extends APIException {
    public APIAttributeMissingException(String attributeName) { super("Missing attribute: " + attributeName); }
}
