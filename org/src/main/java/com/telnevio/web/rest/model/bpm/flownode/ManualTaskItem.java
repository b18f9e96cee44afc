package com.telnevio.web.rest.model.bpm.flownode;

import org.telnevio.web.rest.model.bpm.flownode.TaskItem;
import org.telnevio.web.toolkit.client.data.APIID;

/**
 * Task item of a manual task: a sub-task of the task whose id it carries as parent task id.
 */
public class ManualTaskItem extends TaskItem {

    public static final String ATTRIBUTE_PARENT_TASK_ID = "parentTaskId";

    public APIID getParentTaskId() {
        return getAttributeValueAsAPIID(ATTRIBUTE_PARENT_TASK_ID);
    }

    public void setParentTaskId(final long id) {
        setAttribute(ATTRIBUTE_PARENT_TASK_ID, id);
    }
}
