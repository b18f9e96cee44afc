// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import org.telnevio.web.toolkit.client.data.item.IItem;

public interface APIHasAdd<ITEM extends IItem> {

    ITEM add(ITEM item);
}
