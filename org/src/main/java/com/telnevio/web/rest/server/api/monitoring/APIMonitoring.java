package com.telnevio.web.rest.server.api.monitoring;

import com.telnevio.web.rest.server.api.platform.APIJvmStatic;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only monitoring figures of this node (system, load, heap in use), as one item whatever the id.
 */
public class APIMonitoring extends APIJvmStatic {

    @Override
    public Item get(final APIID id) {
        final OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        return item("osName", os.getName(), "osVersion", os.getVersion(), "availableProcessors", os.getAvailableProcessors(),
                "systemLoadAverage", os.getSystemLoadAverage(),
                "memoryUsage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getUsed());
    }
}
