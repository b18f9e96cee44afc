// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import java.util.Map;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.item.IItem;

public interface APIHasSearch<ITEM extends IItem> {

    ItemSearchResult<ITEM> search(int page, int resultsByPage, String search, String orders, Map<String, String> filters);
}
