// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.api;

import java.util.Map;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;

public interface DatastoreHasSearch<ITEM> {

    ItemSearchResult<ITEM> search(int page, int resultsByPage, String search, String orders, Map<String, String> filters);
}
