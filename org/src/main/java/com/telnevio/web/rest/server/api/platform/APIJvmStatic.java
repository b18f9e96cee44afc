/*
 * Builds one item of JVM facts from the runtime MXBean and answers both get and search with it.
 * Search wraps get(null) in a single-entry result, so the id is never read. Subclasses override
 * get and reuse the item helper to pack name and value pairs.
 */
package com.telnevio.web.rest.server.api.platform;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only facts of the running JVM that do not change while it runs, as one item whatever the id; subclasses give
 * other figures the same way.
 */
public class APIJvmStatic extends API<Item> implements APIHasGet<Item>, APIHasSearch<Item> {

    @Override
    public Item get(final APIID id) {
        final RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        // startTime is the JVM start in epoch milliseconds wrapped as a Date; maxMemory is the
        // heap limit in bytes.
        return item("jvmName", runtime.getVmName(), "jvmVendor", runtime.getVmVendor(), "jvmVersion", runtime.getVmVersion(),
                "startTime", new Date(runtime.getStartTime()), "maxMemory", Runtime.getRuntime().maxMemory());
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        // Paging, term, orders and filters are ignored: the result always says page 0, one result
        // per page, total 1.
        return new ItemSearchResult<>(0, 1, 1, Collections.singletonList(get(null)));
    }

    /**
     * Takes alternating names and values, so ("a", 1, "b", 2) gives a=1 and b=2; each even
     * position must hold a String and the count must be even.
     */
    protected static Item item(final Object... namesAndValues) {
        final Item item = new Item();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            item.setAttribute((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return item;
    }
}
