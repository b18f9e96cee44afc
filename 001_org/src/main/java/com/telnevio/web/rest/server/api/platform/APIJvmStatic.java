package com.telnevio.web.rest.server.api.platform;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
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
 * Read-only facts of the running JVM that do not change while it runs, as one item whatever the id.
 */
public class APIJvmStatic extends API<Item> implements APIHasGet<Item>, APIHasSearch<Item> {

    @Override
    public Item get(final APIID id) {
        final RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        final OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        final Item item = new Item();
        item.setAttribute("jvmName", runtime.getVmName());
        item.setAttribute("jvmVendor", runtime.getVmVendor());
        item.setAttribute("jvmVersion", runtime.getVmVersion());
        item.setAttribute("javaVersion", System.getProperty("java.version"));
        item.setAttribute("javaSpecificationVersion", runtime.getSpecVersion());
        item.setAttribute("jvmStartTime", new Date(runtime.getStartTime()));
        item.setAttribute("jvmInputArguments", String.join(" ", runtime.getInputArguments()));
        item.setAttribute("maxHeapMemory", Runtime.getRuntime().maxMemory());
        item.setAttribute("availableProcessors", os.getAvailableProcessors());
        item.setAttribute("osName", os.getName());
        item.setAttribute("osArch", os.getArch());
        item.setAttribute("osVersion", os.getVersion());
        return item;
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        return new ItemSearchResult<>(0, 1, 1, Collections.singletonList(get(null)));
    }
}
