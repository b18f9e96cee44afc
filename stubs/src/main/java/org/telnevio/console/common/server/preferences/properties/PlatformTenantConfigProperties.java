// Stand-in for the base portal framework.
package org.telnevio.console.common.server.preferences.properties;

import java.util.Properties;

public class PlatformTenantConfigProperties {

    public static final String FILE_NAME = "platform-tenant-config.properties";

    private final Properties properties;

    PlatformTenantConfigProperties(final Properties properties) {
        this.properties = properties;
    }

    public String getDefaultTenantId() {
        final String value = properties.getProperty("defaultTenantId");
        return value == null ? null : value.trim();
    }
}
