// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.flownode;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class FlowNodeItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_DISPLAY_NAME = "displayName";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_STATE = "state";
    public static final String ATTRIBUTE_TYPE = "type";
    public static final String ATTRIBUTE_CASE_ID = "caseId";
    public static final String ATTRIBUTE_ROOT_CASE_ID = "rootCaseId";
    public static final String ATTRIBUTE_PARENT_CASE_ID = "parentCaseId";
    public static final String ATTRIBUTE_PROCESS_ID = "processId";
    public static final String ATTRIBUTE_ASSIGNED_USER_ID = "assigned_id";
    public static final String ATTRIBUTE_PRIORITY = "priority";
    public static final String ATTRIBUTE_DUE_DATE = "dueDate";
    public static final String ATTRIBUTE_EXECUTED_BY_USER_ID = "executedBy";
    public static final String ATTRIBUTE_REACHED_STATE_DATE = "reached_state_date";
    public static final String ATTRIBUTE_LAST_UPDATE_DATE = "last_update_date";

    public String getName() {
        return getAttributeValue(ATTRIBUTE_NAME);
    }

    public void setName(final String name) {
        setAttribute(ATTRIBUTE_NAME, name);
    }

    public String getDisplayName() {
        return getAttributeValue(ATTRIBUTE_DISPLAY_NAME);
    }

    public void setDisplayName(final String displayName) {
        setAttribute(ATTRIBUTE_DISPLAY_NAME, displayName);
    }

    public String getDescription() {
        return getAttributeValue(ATTRIBUTE_DESCRIPTION);
    }

    public void setDescription(final String description) {
        setAttribute(ATTRIBUTE_DESCRIPTION, description);
    }

    public void setState(final Object state) {
        setAttribute(ATTRIBUTE_STATE, state);
    }

    public void setType(final Object type) {
        setAttribute(ATTRIBUTE_TYPE, type);
    }

    public void setCaseId(final Long id) {
        setAttribute(ATTRIBUTE_CASE_ID, id);
    }

    public void setRootCaseId(final Long id) {
        setAttribute(ATTRIBUTE_ROOT_CASE_ID, id);
    }

    public void setParentCaseId(final Long id) {
        setAttribute(ATTRIBUTE_PARENT_CASE_ID, id);
    }

    public void setProcessId(final Long id) {
        setAttribute(ATTRIBUTE_PROCESS_ID, id);
    }

    public APIID getAssignedId() {
        return getAttributeValueAsAPIID(ATTRIBUTE_ASSIGNED_USER_ID);
    }

    public void setAssignedId(final Long id) {
        setAttribute(ATTRIBUTE_ASSIGNED_USER_ID, id);
    }

    public String getPriority() {
        return getAttributeValue(ATTRIBUTE_PRIORITY);
    }

    public void setPriority(final Object priority) {
        setAttribute(ATTRIBUTE_PRIORITY, priority);
    }

    public String getDueDate() {
        return getAttributeValue(ATTRIBUTE_DUE_DATE);
    }

    public void setDueDate(final Date date) {
        setAttribute(ATTRIBUTE_DUE_DATE, date);
    }

    public void setExecutedBy(final Long id) {
        setAttribute(ATTRIBUTE_EXECUTED_BY_USER_ID, id);
    }

    public void setReachedStateDate(final Date date) {
        setAttribute(ATTRIBUTE_REACHED_STATE_DATE, date);
    }

    public void setLastUpdateDate(final Date date) {
        setAttribute(ATTRIBUTE_LAST_UPDATE_DATE, date);
    }
}
