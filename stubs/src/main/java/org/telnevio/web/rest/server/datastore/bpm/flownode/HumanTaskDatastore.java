// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.TaskItem;

public class HumanTaskDatastore extends AbstractHumanTaskDatastore<TaskItem, HumanTaskInstance> {

    public HumanTaskDatastore(APISession engineSession) { super(engineSession); }

    public static TaskItem fillConsoleItem(TaskItem result, HumanTaskInstance item) { return FlowNodeDatastore.fillConsoleItem(result, item); }
}
