// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import java.util.*;
import java.io.Serializable;

public abstract class AbstractProcessInstance implements Serializable {
    private transient List<String> stringIndexLabels;
    private long id;
    private String name;
    private String description;
    private long processDefinitionId;
    private String state;
    private Date startDate;
    private long startedBy;
    private long startedBySubstitute;
    private Date endDate;
    private Date lastUpdate;
    private long callerId = -1;
    private long rootProcessInstanceId;
    private String stringIndex1;
    private String stringIndex2;
    private String stringIndex3;
    private String stringIndex4;
    private String stringIndex5;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public long getProcessDefinitionId() { return processDefinitionId; }
    public String getState() { return state; }
    public Date getStartDate() { return startDate; }
    public long getStartedBy() { return startedBy; }
    public long getStartedBySubstitute() { return startedBySubstitute; }
    public Date getEndDate() { return endDate; }
    public Date getLastUpdate() { return lastUpdate; }
    public long getRootProcessInstanceId() { return rootProcessInstanceId; }
    public String getStringIndex1() { return stringIndex1; }
    public String getStringIndex2() { return stringIndex2; }
    public String getStringIndex3() { return stringIndex3; }
    public String getStringIndex4() { return stringIndex4; }
    public String getStringIndex5() { return stringIndex5; }

    public int getStateId() { return state == null ? -1 : ProcessInstanceState.valueOf(state.toUpperCase()).getId(); }

    public String getStringIndexLabel(int index) {
        return stringIndexLabels != null && stringIndexLabels.size() >= index ? stringIndexLabels.get(index - 1) : null;
    }

    public void setStringIndexLabels(List<String> labels) { stringIndexLabels = labels; }
}
