// Stand-in for the base portal framework.
package org.telnevio.console.common.server.preferences.properties;

import java.io.*;
import java.util.Properties;
import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;

public class PropertiesFactory {

    public static PlatformTenantConfigProperties getPlatformTenantConfigProperties() {
        return new PlatformTenantConfigProperties(load(WebBonitaConstantsUtils.getInstance().getConfFolder(), "platform-tenant-config.properties"));
    }

    public static Properties load(File folder, String name) {
        File file = new File(folder, name);
        Properties properties = new Properties();
        try (InputStream in = file.isFile() ? new FileInputStream(file) : PropertiesFactory.class.getClassLoader().getResourceAsStream(name)) {
            if (in != null) properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read " + file, e);
        }
        properties.replaceAll((key, value) -> value.toString().trim());
        return properties;
    }
}
