// Stand-in for the process engine.
package org.telnevio.engine.tenant;

import java.io.Serializable;
import java.util.Date;

public class TenantResource implements Serializable {
    public static final TenantResource NONE = new TenantResource(-1, null, "NONE", null, -1);
    private final long id;
    private final String name;
    private final String state;
    private final Date lastUpdateDate;
    private final long lastUpdatedBy;

    public TenantResource(long id, String name, String state, Date lastUpdateDate, long lastUpdatedBy) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.lastUpdateDate = lastUpdateDate;
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public long getId() { return id; }
    public String getName() { return name; }
    public String getState() { return state; }
    public Date getLastUpdateDate() { return lastUpdateDate; }
    public long getLastUpdatedBy() { return lastUpdatedBy; }
}
