// Stand-in for the process engine.
package org.telnevio.engine.page;

import java.util.*;
import java.io.Serializable;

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

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public String getDescription() { return description; }
    public List<ApiExtension> getApiExtensions() { return apiExtensions; }
}
