package com.telnevio.web.rest.model.bpm.flownode.archive;

import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;

/**
 * Archived flow node item of a manual task, carrying the id of its parent task.
 */
public class ArchivedManualTaskItem extends ArchivedFlowNodeItem {

    public static final String ATTRIBUTE_PARENT_TASK_ID = "parentTaskId";

    public void setParentTaskId(final long id) {
        setAttribute(ATTRIBUTE_PARENT_TASK_ID, id);
    }
}
