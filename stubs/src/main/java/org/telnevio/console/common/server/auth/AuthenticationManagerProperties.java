// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth;

import java.io.File;
import java.util.Properties;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.console.common.server.preferences.properties.PropertiesFactory;

public class AuthenticationManagerProperties {

    public static final String FILE_NAME = "authenticationManager-config.properties";

    public static final String AUTHENTICATION_MANAGER = "auth.AuthenticationManager";

    private final Properties properties;

    AuthenticationManagerProperties(final Properties properties) {
        this.properties = properties;
    }

    public static AuthenticationManagerProperties getProperties(final long tenantId) {
        return new AuthenticationManagerProperties(PropertiesFactory.load(new File(WebBonitaConstantsUtils.getInstance(tenantId).getConfFolder(), FILE_NAME), FILE_NAME));
    }

    public String getProperty(final String name) {
        final String value = properties.getProperty(name);
        return value == null ? null : value.trim();
    }
}
