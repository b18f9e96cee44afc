// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import java.util.*;
import java.io.Serializable;

public abstract class FlowNodeBase implements Serializable {
    public static final List<String> STATES = Arrays.asList("initializing", "executing", "completed", "failed", "ready", "waiting",
            "cancelling", "aborting", "skipped", "cancelled", "aborted");

    private long id;
    private String name;
    private String displayName;
    private String description;
    private String displayDescription;
    private String state;
    private FlowNodeType type;
    private long parentContainerId;
    private long rootContainerId;
    private long processDefinitionId;
    private long parentProcessInstanceId;
    private long executedBy;
    private long executedBySubstitute;
    private Date reachedStateDate;
    private Date lastUpdateDate;
    private long assigneeId;
    private Date expectedEndDate;
    private TaskPriority priority;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public String getDescription() { return description; }
    public String getDisplayDescription() { return displayDescription; }
    public String getState() { return state; }
    public FlowNodeType getType() { return type; }
    public long getParentContainerId() { return parentContainerId; }
    public long getRootProcessInstanceId() { return rootContainerId; }
    public long getRootContainerId() { return rootContainerId; }
    public long getProcessDefinitionId() { return processDefinitionId; }
    public long getParentProcessInstanceId() { return parentProcessInstanceId; }
    public long getExecutedBy() { return executedBy; }
    public long getExecutedBySubstitute() { return executedBySubstitute; }
    public Date getReachedStateDate() { return reachedStateDate; }
    public Date getLastUpdateDate() { return lastUpdateDate; }
    public long getAssigneeId() { return assigneeId; }
    public Date getExpectedEndDate() { return expectedEndDate; }
    public TaskPriority getPriority() { return priority; }

    public long getParentActivityInstanceId() { return type == FlowNodeType.MANUAL_TASK ? parentContainerId : 0; }
    public int getStateId() { return STATES.indexOf(state); }

    public String getKind() {
        switch (type) {
            case USER_TASK: return "user";
            case MANUAL_TASK: return "manual";
            case AUTOMATIC_TASK: return "auto";
            case GATEWAY: return "gate";
            case CALL_ACTIVITY: return "call";
            default: return type.name().toLowerCase();
        }
    }

    public void setState(String state) {
        this.state = state;
        reachedStateDate = lastUpdateDate = new Date();
    }

    public void setAssigneeId(long assigneeId) {
        this.assigneeId = assigneeId;
        lastUpdateDate = new Date();
    }
}
