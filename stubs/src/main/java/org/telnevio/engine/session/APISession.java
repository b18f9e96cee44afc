// Stand-in for the process engine.
package org.telnevio.engine.session;

import java.io.Serializable;

public class APISession implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;

    private final long tenantId;

    private final long userId;

    private final String userName;

    public APISession(final long id, final long tenantId, final long userId, final String userName) {
        this.id = id;
        this.tenantId = tenantId;
        this.userId = userId;
        this.userName = userName;
    }

    public long getId() {
        return id;
    }

    public long getTenantId() {
        return tenantId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
