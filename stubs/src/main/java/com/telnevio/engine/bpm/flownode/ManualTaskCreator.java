// Stand-in for the process engine.
package com.telnevio.engine.bpm.flownode;

import java.util.Date;
import org.telnevio.engine.bpm.flownode.TaskPriority;
import org.telnevio.engine.impl.Descriptor;

public class ManualTaskCreator extends Descriptor<ManualTaskCreator> {
    public ManualTaskCreator(long parentTaskId, String name) {
        put("parentContainerId", parentTaskId);
        put("name", name);
    }

    public ManualTaskCreator setDisplayName(String value) { return put("displayName", value); }
    public ManualTaskCreator setAssignTo(long value) { return put("assigneeId", value); }
    public ManualTaskCreator setDescription(String value) { return put("description", value); }
    public ManualTaskCreator setDueDate(Date value) { return put("expectedEndDate", value); }
    public ManualTaskCreator setPriority(TaskPriority value) { return put("priority", value); }
}
