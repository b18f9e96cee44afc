// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.exception.api;

import org.telnevio.web.toolkit.client.data.APIID;

public class APIItemNotFoundException extends APIException {

    private static final long serialVersionUID = 1L;

    public APIItemNotFoundException(final String itemType, final APIID id) {
        super(itemType + " not found for id " + id);
    }
}
