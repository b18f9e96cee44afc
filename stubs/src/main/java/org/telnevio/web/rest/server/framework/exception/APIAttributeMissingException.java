// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.exception;

import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class APIAttributeMissingException extends APIException {

    private static final long serialVersionUID = 1L;

    private final String attributeName;

    public APIAttributeMissingException(final String attributeName) {
        super("Missing attribute: " + attributeName);
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }
}
