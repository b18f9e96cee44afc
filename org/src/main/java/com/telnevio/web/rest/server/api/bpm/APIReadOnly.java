/*
 * Base of the read-only APIs over engine entities. search builds engine search options from page,
 * orders and search text, and adds each request filter under the name engineField gives. It then
 * asks the subclass's find for the entities and turns each one into an item. Subclasses whose
 * engine call takes no search options can page a full list with page and read the process with
 * processId.
 */
package com.telnevio.web.rest.server.api.bpm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Base of the read-only APIs over engine entities. Filters name engine fields unless engineField
 * maps them; each entity becomes an item of the attributes it lists.
 */
public abstract class APIReadOnly<E> extends API<Item> implements APIHasSearch<Item> {

    protected abstract SearchResult<E> find(int page, int resultsByPage, SearchOptionsBuilder builder, Map<String, String> filters);

    /** The item's attributes as name, value pairs. */
    protected abstract Object[] attributes(E entity);

    protected String engineField(final String filter) {
        return filter;
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders, search);
        // Filters are added before find runs, so a subclass that calls builder.done() applies
        // them; one that ignores the builder ignores them too.
        filters.forEach((name, value) -> builder.filter(engineField(name), value));
        final SearchResult<E> result = find(page, resultsByPage, builder, filters);
        final List<Item> items = new ArrayList<>();
        for (final E entity : result.getResult()) {
            items.add(toItem(entity));
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), items);
    }

    protected Item toItem(final E entity) {
        final Item item = new Item();
        final Object[] attributes = attributes(entity);
        // Pairs are read two at a time, so the array needs an even length with a String at each
        // even index. For example {"id", 5, "name", "x"} sets id to 5 and name to x.
        for (int i = 0; i < attributes.length; i += 2) {
            item.setAttribute((String) attributes[i], attributes[i + 1]);
        }
        return item;
    }

    /** The mandatory process_id filter of the lists the engine gives per process. */
    protected static long processId(final Map<String, String> filters) {
        final APIID processId = APIID.makeAPIID(filters.get("process_id"));
        // A process_id filter that yields no id stops the request with
        // APIAttributeMissingException before any engine call.
        if (processId == null) {
            throw new APIAttributeMissingException("process_id");
        }
        return processId.toLong();
    }

    protected static <T> SearchResult<T> page(final int page, final int resultsByPage, final List<T> all) {
        // With 10 entities and 4 per page, page 1 gives from 4 and the sublist 4 to 8. Page 2
        // gives 8 to 10. Page 3 caps from at 10 and gives an empty list. The count stays 10 in
        // every case.
        final int from = Math.min(page * resultsByPage, all.size());
        return new SearchResult<>(all.size(), all.subList(from, Math.min(from + resultsByPage, all.size())));
    }
}
