// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import org.telnevio.web.toolkit.client.data.APIID;

public interface DatastoreHasGet<ITEM> {

    ITEM get(APIID id);
}
