// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeInstance;
import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.model.bpm.flownode.TaskItem;
import org.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedFlowNodeDatastore;

public class FlowNodeConverter {

    private static volatile FlowNodeConverter converter = new FlowNodeConverter();

    public static void setFlowNodeConverter(final FlowNodeConverter flowNodeConverter) {
        converter = flowNodeConverter;
    }

    public static FlowNodeItem convertEngineToConsoleItem(final FlowNodeInstance item) {
        return converter._convertEngineToConsoleItem(item);
    }

    public static ArchivedFlowNodeItem convertEngineToConsoleItem(final ArchivedFlowNodeInstance item) {
        return converter._convertEngineToConsoleItem(item);
    }

    protected FlowNodeItem _convertEngineToConsoleItem(final FlowNodeInstance item) {
        if (item instanceof HumanTaskInstance) {
            return HumanTaskDatastore.fillConsoleItem(new TaskItem(), (HumanTaskInstance) item);
        }
        return FlowNodeDatastore.fillConsoleItem(new FlowNodeItem(), item);
    }

    protected ArchivedFlowNodeItem _convertEngineToConsoleItem(final ArchivedFlowNodeInstance item) {
        return ArchivedFlowNodeDatastore.fillConsoleItem(new ArchivedFlowNodeItem(), item);
    }
}
