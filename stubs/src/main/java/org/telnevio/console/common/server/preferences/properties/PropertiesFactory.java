// Stand-in for the base portal framework.
package org.telnevio.console.common.server.preferences.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;

public class PropertiesFactory {

    public static PlatformTenantConfigProperties getPlatformTenantConfigProperties() {
        return new PlatformTenantConfigProperties(load(new File(WebBonitaConstantsUtils.getInstance().getConfFolder(),
                PlatformTenantConfigProperties.FILE_NAME), PlatformTenantConfigProperties.FILE_NAME));
    }

    public static Properties load(final File file, final String classpathFallback) {
        final Properties properties = new Properties();
        try (InputStream in = file.isFile() ? new FileInputStream(file) : PropertiesFactory.class.getClassLoader().getResourceAsStream(classpathFallback)) {
            if (in != null) {
                properties.load(in);
            }
        } catch (final IOException e) {
            throw new IllegalStateException("Unable to read " + file, e);
        }
        return properties;
    }
}
