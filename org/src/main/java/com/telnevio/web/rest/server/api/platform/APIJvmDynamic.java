package com.telnevio.web.rest.server.api.platform;

import java.lang.management.ManagementFactory;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only figures of the running JVM that change while it runs (memory, threads, classes, up time), as one item.
 */
public class APIJvmDynamic extends APIJvmStatic {

    @Override
    public Item get(final APIID id) {
        final Runtime runtime = Runtime.getRuntime();
        return item("totalMemory", runtime.totalMemory(), "freeMemory", runtime.freeMemory(),
                "threadCount", ManagementFactory.getThreadMXBean().getThreadCount(),
                "loadedClassCount", ManagementFactory.getClassLoadingMXBean().getLoadedClassCount(),
                "upTime", ManagementFactory.getRuntimeMXBean().getUptime());
    }
}
