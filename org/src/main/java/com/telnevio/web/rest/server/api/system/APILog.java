/*
 * Turns the request's page, size, orders and term into engine search options, applies each filter
 * unchanged, and runs the search through a LogDatastore built for the current engine session. Each
 * returned Log is copied into a generic Item by convert. The result pairs that page of items with
 * the engine's total count.
 */
package com.telnevio.web.rest.server.api.system;

import com.telnevio.engine.log.Log;
import com.telnevio.web.rest.server.datastore.system.LogDatastore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Searches the engine's logs of the session's tenant; filters, orders and items use the log's field names.
 */
public class APILog extends API<Item> implements APIHasSearch<Item> {

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        // page and resultsByPage are passed as received; how they become an offset is left to the
        // shared builder utility.
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders, search);
        // builder.filter serves as a two-argument consumer, adding one filter per entry; keys are
        // not mapped, so clients must use engine field names.
        filters.forEach(builder::filter);
        // A new datastore is made for each search and given the builder itself rather than built
        // options.
        final SearchResult<Log> logs = new LogDatastore(getEngineSession()).getLogs(builder);
        final List<Item> items = new ArrayList<>();
        for (final Log log : logs.getResult()) {
            items.add(convert(log));
        }
        // The count is the engine's total for the query, which can exceed the items on this page.
        return new ItemSearchResult<>(page, resultsByPage, logs.getCount(), items);
    }

    /**
     * The item id is the log id; caller class and method are copied alongside the message fields.
     */
    private Item convert(final Log log) {
        final Item item = new Item();
        item.setId(log.getLogId());
        item.setAttribute("message", log.getMessage());
        item.setAttribute("severity", log.getSeverity());
        item.setAttribute("actionType", log.getActionType());
        item.setAttribute("actionScope", log.getActionScope());
        item.setAttribute("createdBy", log.getCreatedBy());
        item.setAttribute("creationDate", log.getCreationDate());
        item.setAttribute("callerClassName", log.getCallerClassName());
        item.setAttribute("callerMethodName", log.getCallerMethodName());
        return item;
    }
}
