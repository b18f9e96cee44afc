// Stand-in for the process engine.
package org.telnevio.engine.form;

import java.io.Serializable;
import java.util.Date;

public class FormMapping implements Serializable {
    private long id;
    private long processDefinitionId;
    private String task;
    private FormMappingType type;
    private FormMappingTarget target;
    private String url;
    private Long pageId;
    private String pageMappingKey;
    private Date lastUpdateDate;
    private long lastUpdatedBy;

    public long getId() { return id; }
    public long getProcessDefinitionId() { return processDefinitionId; }
    public String getTask() { return task; }
    public FormMappingType getType() { return type; }
    public FormMappingTarget getTarget() { return target; }
    public String getUrl() { return url; }
    public Long getPageId() { return pageId; }
    public String getPageMappingKey() { return pageMappingKey; }
    public Date getLastUpdateDate() { return lastUpdateDate; }
    public long getLastUpdatedBy() { return lastUpdatedBy; }
}
