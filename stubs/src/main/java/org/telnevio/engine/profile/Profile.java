// Stand-in for the process engine.
package org.telnevio.engine.profile;

import java.io.Serializable;
import java.util.Date;

public class Profile implements Serializable {
    private long id;
    private String name;
    private String description;
    private boolean isDefault;
    private String iconPath;
    private long createdBy;
    private Date creationDate;
    private long lastUpdatedBy;
    private Date lastUpdateDate;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public boolean isDefault() { return isDefault; }
    public String getIconPath() { return iconPath; }
    public long getCreatedBy() { return createdBy; }
    public Date getCreationDate() { return creationDate; }
    public long getLastUpdatedBy() { return lastUpdatedBy; }
    public Date getLastUpdateDate() { return lastUpdateDate; }
}
