// Stand-in for the base portal framework.
package org.telnevio.console.common.server.preferences.properties;

import java.util.Properties;

public class PlatformTenantConfigProperties {

    private final Properties properties;

    PlatformTenantConfigProperties(Properties properties) { this.properties = properties; }
    public String getDefaultTenantId() { return properties.getProperty("defaultTenantId"); }
}
