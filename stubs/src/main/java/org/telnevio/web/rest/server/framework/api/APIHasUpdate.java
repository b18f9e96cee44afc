// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import java.util.Map;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.IItem;

public interface APIHasUpdate<ITEM extends IItem> {

    ITEM update(APIID id, Map<String, String> attributes);
}
