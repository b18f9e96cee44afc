package com.telnevio.web.rest.server.api.monitoring;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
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
 * Read-only monitoring figures of this node (system, memory and threads), as one item whatever the id.
 */
public class APIMonitoring extends API<Item> implements APIHasGet<Item>, APIHasSearch<Item> {

    @Override
    public Item get(final APIID id) {
        final OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        final RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        final MemoryUsage heap = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
        final long heapLimit = heap.getMax() > 0 ? heap.getMax() : heap.getCommitted();
        final Item item = new Item();
        item.setAttribute("osName", os.getName());
        item.setAttribute("osArch", os.getArch());
        item.setAttribute("osVersion", os.getVersion());
        item.setAttribute("availableProcessors", os.getAvailableProcessors());
        item.setAttribute("systemLoadAverage", os.getSystemLoadAverage());
        item.setAttribute("memoryUsage", heap.getUsed());
        item.setAttribute("memoryUsagePercentage", heapLimit > 0 ? heap.getUsed() * 100 / heapLimit : 0);
        item.setAttribute("threadCount", ManagementFactory.getThreadMXBean().getThreadCount());
        item.setAttribute("startTime", new Date(runtime.getStartTime()));
        item.setAttribute("upTime", runtime.getUptime());
        return item;
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        return new ItemSearchResult<>(0, 1, 1, Collections.singletonList(get(null)));
    }
}
