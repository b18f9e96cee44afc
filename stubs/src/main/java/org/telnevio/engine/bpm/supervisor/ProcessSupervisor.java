// Stand-in for the process engine.
package org.telnevio.engine.bpm.supervisor;

import java.io.Serializable;

public class ProcessSupervisor implements Serializable {
    private long supervisorId;
    private long processDefinitionId;
    private long userId;

    public long getSupervisorId() { return supervisorId; }
    public long getProcessDefinitionId() { return processDefinitionId; }
    public long getUserId() { return userId; }
}
