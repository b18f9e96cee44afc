// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.flownode;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class FlowNodeItem extends Item {

    public static final String ATTRIBUTE_STATE = "state";
    public static final String ATTRIBUTE_CASE_ID = "caseId";
    public static final String ATTRIBUTE_ASSIGNED_USER_ID = "assigned_id";

    public String getName() { return getAttributeValue("name"); }
    public void setName(String name) { setAttribute("name", name); }
    public String getDisplayName() { return getAttributeValue("displayName"); }
    public void setDisplayName(String displayName) { setAttribute("displayName", displayName); }
    public String getDescription() { return getAttributeValue("description"); }
    public void setDescription(String description) { setAttribute("description", description); }
    public void setState(Object state) { setAttribute(ATTRIBUTE_STATE, state); }
    public void setType(Object type) { setAttribute("type", type); }
    public void setCaseId(Long id) { setAttribute(ATTRIBUTE_CASE_ID, id); }
    public void setRootCaseId(Long id) { setAttribute("rootCaseId", id); }
    public void setParentCaseId(Long id) { setAttribute("parentCaseId", id); }
    public void setProcessId(Long id) { setAttribute("processId", id); }
    public APIID getAssignedId() { return getAttributeValueAsAPIID(ATTRIBUTE_ASSIGNED_USER_ID); }
    public void setAssignedId(Long id) { setAttribute(ATTRIBUTE_ASSIGNED_USER_ID, id); }
    public String getPriority() { return getAttributeValue("priority"); }
    public void setPriority(Object priority) { setAttribute("priority", priority); }
    public String getDueDate() { return getAttributeValue("dueDate"); }
    public void setDueDate(Date date) { setAttribute("dueDate", date); }
    public void setExecutedBy(Long id) { setAttribute("executedBy", id); }
    public void setReachedStateDate(Date date) { setAttribute("reached_state_date", date); }
    public void setLastUpdateDate(Date date) { setAttribute("last_update_date", date); }
}
