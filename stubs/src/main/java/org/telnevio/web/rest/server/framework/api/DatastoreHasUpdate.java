// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import java.util.Map;
import org.telnevio.web.toolkit.client.data.APIID;

public interface DatastoreHasUpdate<ITEM> {

    ITEM update(APIID id, Map<String, String> attributes);
}
