package com.telnevio.web.rest.server.api.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TreeSet;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only search over the JVM's system properties, one item (name, value) each, sorted by name.
 */
public class APISystemProperty extends API<Item> implements APIHasSearch<Item> {

    public static final String ATTRIBUTE_NAME = "name";

    public static final String ATTRIBUTE_VALUE = "value";

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final Properties properties = System.getProperties();
        final String term = search == null ? "" : search.toLowerCase();
        final List<Item> matches = new ArrayList<>();
        for (final String name : new TreeSet<>(properties.stringPropertyNames())) {
            final Item item = new Item();
            item.setAttribute(ATTRIBUTE_NAME, name);
            item.setAttribute(ATTRIBUTE_VALUE, properties.getProperty(name));
            if (matches(item, term, filters)) {
                matches.add(item);
            }
        }
        if (orders != null && orders.toUpperCase().contains("DESC")) {
            Collections.reverse(matches);
        }
        final int from = Math.min(page * resultsByPage, matches.size());
        final int to = Math.min(from + resultsByPage, matches.size());
        return new ItemSearchResult<>(page, resultsByPage, matches.size(), new ArrayList<>(matches.subList(from, to)));
    }

    private boolean matches(final Item item, final String term, final Map<String, String> filters) {
        if (filters != null) {
            for (final Map.Entry<String, String> filter : filters.entrySet()) {
                if (!Objects.equals(filter.getValue(), item.getAttributeValue(filter.getKey()))) {
                    return false;
                }
            }
        }
        return item.getAttributeValue(ATTRIBUTE_NAME).toLowerCase().contains(term)
                || String.valueOf(item.getAttributeValue(ATTRIBUTE_VALUE)).toLowerCase().contains(term);
    }
}
