// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.IItem;

public interface APIHasGet<ITEM extends IItem> {

    ITEM get(APIID id);
}
