// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.exception.api;

import org.telnevio.web.toolkit.client.data.APIID;

public class APIItemNotFoundException extends APIException {

    public APIItemNotFoundException(String itemType, APIID id) { super(itemType + " not found for id " + id); }
}
