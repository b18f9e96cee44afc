// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth;

import java.util.Properties;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.console.common.server.preferences.properties.PropertiesFactory;

public class AuthenticationManagerProperties {

    private final Properties properties;

    private AuthenticationManagerProperties(Properties properties) { this.properties = properties; }
    public String getProperty(String name) { return properties.getProperty(name); }

    public static AuthenticationManagerProperties getProperties(long tenantId) {
        return new AuthenticationManagerProperties(PropertiesFactory.load(WebBonitaConstantsUtils.getInstance(tenantId).getConfFolder(),
                "authenticationManager-config.properties"));
    }
}
