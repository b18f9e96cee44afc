// Stand-in for the process engine.
package com.telnevio.engine.platform;

import org.telnevio.engine.impl.Descriptor;

public class TenantUpdater extends Descriptor<TenantUpdater> {
    public TenantUpdater setName(String value) { return put("name", value); }
    public TenantUpdater setDescription(String value) { return put("description", value); }
    public TenantUpdater setIconName(String value) { return put("iconName", value); }
    public TenantUpdater setUsername(String value) { return put("username", value); }
    public TenantUpdater setPassword(String value) { return put("password", value); }
}
