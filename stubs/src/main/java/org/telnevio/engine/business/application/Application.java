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
    private String iconPath;
    private String state = "ACTIVATED";
    private long profileId;
    private long homePageId;
    private long layoutId;
    private long themeId;
    private long createdBy;
    private Date creationDate;
    private long updatedBy;
    private Date lastUpdateDate;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getState() {
        return state;
    }

    public long getProfileId() {
        return profileId;
    }

    public long getHomePageId() {
        return homePageId;
    }

    public long getLayoutId() {
        return layoutId;
    }

    public long getThemeId() {
        return themeId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public long getUpdatedBy() {
        return updatedBy;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }
}
