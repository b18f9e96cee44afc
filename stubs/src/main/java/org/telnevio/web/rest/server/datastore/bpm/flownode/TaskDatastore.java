// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.TaskItem;

public class TaskDatastore extends AbstractHumanTaskDatastore<TaskItem, HumanTaskInstance> {
    public TaskDatastore(APISession engineSession) { super(engineSession); }
}
