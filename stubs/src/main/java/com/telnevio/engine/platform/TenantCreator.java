// Stand-in for the process engine.
package com.telnevio.engine.platform;

import org.telnevio.engine.impl.Descriptor;

public class TenantCreator extends Descriptor<TenantCreator> {
    public TenantCreator(String name, String description, String iconName, String iconPath, String username, String password) {
        put("name", name);
        put("description", description);
        put("iconName", iconName);
        put("iconPath", iconPath);
        put("username", username);
        put("password", password);
    }
}
