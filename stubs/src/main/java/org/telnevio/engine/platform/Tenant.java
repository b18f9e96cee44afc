// Stand-in for the process engine.
package org.telnevio.engine.platform;

import java.io.Serializable;
import java.util.Date;

public class Tenant implements Serializable {
    private long id;
    private String name;
    private String description;
    private String iconName;
    private String iconPath;
    private String state = "ACTIVATED";
    private Date creationDate;
    private boolean defaultTenant;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getIconName() { return iconName; }
    public String getIconPath() { return iconPath; }
    public String getState() { return state; }
    public Date getCreationDate() { return creationDate; }
    public boolean isDefaultTenant() { return defaultTenant; }
}
