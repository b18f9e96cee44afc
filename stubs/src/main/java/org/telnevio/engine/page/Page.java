// Stand-in for the process engine.
package org.telnevio.engine.page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Page implements Serializable {

    private long id;
    private String name;
    private String displayName;
    private String description;
    private String contentName;
    private String contentType = "page";
    private long processDefinitionId;
    private boolean provided;
    private long installedBy;
    private Date installationDate;
    private Date lastModificationDate;
    private long lastUpdatedBy;
    private List<ApiExtension> apiExtensions = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public long getProcessDefinitionId() {
        return processDefinitionId;
    }

    public boolean isProvided() {
        return provided;
    }

    public long getInstalledBy() {
        return installedBy;
    }

    public Date getInstallationDate() {
        return installationDate;
    }

    public Date getLastModificationDate() {
        return lastModificationDate;
    }

    public long getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public List<ApiExtension> getApiExtensions() {
        return apiExtensions;
    }
}
