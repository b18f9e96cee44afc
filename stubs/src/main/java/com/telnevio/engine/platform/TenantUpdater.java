// Stand-in for the process engine.
package com.telnevio.engine.platform;

import org.telnevio.engine.impl.Descriptor;

public class TenantUpdater extends Descriptor<TenantUpdater> {

    public TenantUpdater setName(final String value) {
        return put("name", value);
    }

    public TenantUpdater setDescription(final String value) {
        return put("description", value);
    }

    public TenantUpdater setIconName(final String value) {
        return put("iconName", value);
    }

    public TenantUpdater setUsername(final String value) {
        return put("username", value);
    }

    public TenantUpdater setPassword(final String value) {
        return put("password", value);
    }
}
