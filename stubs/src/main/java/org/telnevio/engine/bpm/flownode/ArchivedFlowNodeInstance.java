// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import java.util.*;
import com.fasterxml.jackson.annotation.*;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", visible = true, defaultImpl = ArchivedFlowNodeInstance.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = ArchivedUserTaskInstance.class, name = "USER_TASK"),
        @JsonSubTypes.Type(value = ArchivedManualTaskInstance.class, name = "MANUAL_TASK"),
        @JsonSubTypes.Type(value = ArchivedActivityInstance.class, name = "AUTOMATIC_TASK") })
public class ArchivedFlowNodeInstance extends FlowNodeBase {
    private Date archiveDate;
    private long sourceObjectId;

    public Date getArchiveDate() { return archiveDate; }
    public long getSourceObjectId() { return sourceObjectId; }

    public boolean isTerminal() { return Arrays.asList("completed", "skipped", "cancelled", "aborted").contains(getState()); }
}
