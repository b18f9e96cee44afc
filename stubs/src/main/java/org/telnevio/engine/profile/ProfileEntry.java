// Stand-in for the process engine.
package org.telnevio.engine.profile;

import java.io.Serializable;

public class ProfileEntry implements Serializable {
    private long id;
    private String name;
    private String description;
    private long profileId;
    private long parentId;
    private long index;
    private String type = "link";
    private String page;
    private boolean custom;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public long getProfileId() { return profileId; }
    public long getParentId() { return parentId; }
    public long getIndex() { return index; }
    public String getType() { return type; }
    public String getPage() { return page; }
    public boolean isCustom() { return custom; }
}
