// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import com.fasterxml.jackson.annotation.*;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", visible = true, defaultImpl = FlowNodeInstance.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = UserTaskInstance.class, name = "USER_TASK"),
        @JsonSubTypes.Type(value = ManualTaskInstance.class, name = "MANUAL_TASK"),
        @JsonSubTypes.Type(value = ActivityInstance.class, name = "AUTOMATIC_TASK") })
public class FlowNodeInstance extends FlowNodeBase {
}
