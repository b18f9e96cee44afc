/*
 * Search walks every system property name in sorted order and keeps those whose name or value
 * contains the term, ignoring case. It then cuts the asked page out of the matches in memory, so
 * the total is the full match count.
 */
package com.telnevio.web.rest.server.api.platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only search over the JVM's system properties, one item (name, value) each, sorted by name; the search term
 * is looked for in names and values.
 */
public class APISystemProperty extends API<Item> implements APIHasSearch<Item> {

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        // A null search becomes the empty term, which every name contains, so all properties
        // match.
        final String term = search == null ? "" : search.toLowerCase();
        final List<Item> matches = new ArrayList<>();
        for (final String name : new TreeSet<>(System.getProperties().stringPropertyNames())) {
            final String value = String.valueOf(System.getProperty(name));
            if (name.toLowerCase().contains(term) || value.toLowerCase().contains(term)) {
                matches.add(APIJvmStatic.item("name", name, "value", value));
            }
        }
        // from is clamped to the match count: with 10 per page and 25 matches, page 2 gives items
        // 20 to 24 and page 3 gives from 25 and an empty page.
        final int from = Math.min(page * resultsByPage, matches.size());
        // The sublist is copied so the result holds no view into matches.
        return new ItemSearchResult<>(page, resultsByPage, matches.size(),
                new ArrayList<>(matches.subList(from, Math.min(from + resultsByPage, matches.size()))));
    }
}
