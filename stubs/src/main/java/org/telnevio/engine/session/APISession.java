// Stand-in for the process engine.
package org.telnevio.engine.session;

import java.io.Serializable;

public class APISession implements Serializable {
    private final long id;
    private final long tenantId;
    private final long userId;
    private final String userName;

    public long getId() { return id; }
    public long getTenantId() { return tenantId; }
    public long getUserId() { return userId; }
    public String getUserName() { return userName; }

    public APISession(long id, long tenantId, long userId, String userName) {
        this.id = id;
        this.tenantId = tenantId;
        this.userId = userId;
        this.userName = userName;
    }
}
