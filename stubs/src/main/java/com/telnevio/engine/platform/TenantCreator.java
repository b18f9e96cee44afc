// Stand-in for the process engine.
package com.telnevio.engine.platform;

import org.telnevio.engine.impl.Descriptor;

public class TenantCreator extends Descriptor<TenantCreator> {

    public TenantCreator(final String name, final String description, final String iconName, final String iconPath, final String username, final String password) {
        put("name", name);
        put("description", description);
        put("iconName", iconName);
        put("iconPath", iconPath);
        put("username", username);
        put("password", password);
    }
}
