// Stand-in for the process engine.
package org.telnevio.engine.business.application;

import java.io.Serializable;
import java.util.Date;

public class Application implements Serializable {
    private long id;
    private String token;
    private String displayName;
    private String version;
    private String description;
    private long profileId;
    private long homePageId;
    private long createdBy;
    private Date creationDate;

    public long getId() { return id; }
    public String getToken() { return token; }
    public String getDisplayName() { return displayName; }
    public String getVersion() { return version; }
    public String getDescription() { return description; }
    public long getProfileId() { return profileId; }
    public long getHomePageId() { return homePageId; }
    public long getCreatedBy() { return createdBy; }
    public Date getCreationDate() { return creationDate; }
}
