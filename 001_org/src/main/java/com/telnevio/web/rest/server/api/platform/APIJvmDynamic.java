package com.telnevio.web.rest.server.api.platform;

import java.lang.management.ClassLoadingMXBean;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.ThreadMXBean;
import java.util.Collections;
import java.util.Map;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only figures of the running JVM that change while it runs (memory, threads, classes, collections), as one item.
 */
public class APIJvmDynamic extends API<Item> implements APIHasGet<Item>, APIHasSearch<Item> {

    @Override
    public Item get(final APIID id) {
        final MemoryMXBean memory = ManagementFactory.getMemoryMXBean();
        final ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        final ClassLoadingMXBean classes = ManagementFactory.getClassLoadingMXBean();
        long collectionCount = 0;
        long collectionTime = 0;
        for (final GarbageCollectorMXBean collector : ManagementFactory.getGarbageCollectorMXBeans()) {
            collectionCount += Math.max(0, collector.getCollectionCount());
            collectionTime += Math.max(0, collector.getCollectionTime());
        }
        final Item item = new Item();
        item.setAttribute("heapMemoryUsed", memory.getHeapMemoryUsage().getUsed());
        item.setAttribute("heapMemoryCommitted", memory.getHeapMemoryUsage().getCommitted());
        item.setAttribute("nonHeapMemoryUsed", memory.getNonHeapMemoryUsage().getUsed());
        item.setAttribute("nonHeapMemoryCommitted", memory.getNonHeapMemoryUsage().getCommitted());
        item.setAttribute("freeMemory", Runtime.getRuntime().freeMemory());
        item.setAttribute("totalMemory", Runtime.getRuntime().totalMemory());
        item.setAttribute("threadCount", threads.getThreadCount());
        item.setAttribute("peakThreadCount", threads.getPeakThreadCount());
        item.setAttribute("daemonThreadCount", threads.getDaemonThreadCount());
        item.setAttribute("totalStartedThreadCount", threads.getTotalStartedThreadCount());
        item.setAttribute("loadedClassCount", classes.getLoadedClassCount());
        item.setAttribute("totalLoadedClassCount", classes.getTotalLoadedClassCount());
        item.setAttribute("unloadedClassCount", classes.getUnloadedClassCount());
        item.setAttribute("garbageCollectionCount", collectionCount);
        item.setAttribute("garbageCollectionTime", collectionTime);
        item.setAttribute("systemLoadAverage", ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage());
        item.setAttribute("jvmUpTime", ManagementFactory.getRuntimeMXBean().getUptime());
        return item;
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        return new ItemSearchResult<>(0, 1, 1, Collections.singletonList(get(null)));
    }
}
