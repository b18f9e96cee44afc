// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import org.telnevio.web.rest.model.bpm.flownode.*;
import org.telnevio.engine.bpm.flownode.*;
import org.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedFlowNodeDatastore;

public class FlowNodeConverter {

    private static volatile FlowNodeConverter converter = new FlowNodeConverter();

    public static void setFlowNodeConverter(FlowNodeConverter flowNodeConverter) { converter = flowNodeConverter; }

    public static FlowNodeItem convertEngineToConsoleItem(FlowNodeInstance item) { return converter._convertEngineToConsoleItem(item); }

    public static ArchivedFlowNodeItem convertEngineToConsoleItem(ArchivedFlowNodeInstance item) { return converter._convertEngineToConsoleItem(item); }

    protected FlowNodeItem _convertEngineToConsoleItem(FlowNodeInstance item) {
        return FlowNodeDatastore.fillConsoleItem(item instanceof HumanTaskInstance ? new TaskItem() : new FlowNodeItem(), item);
    }

    protected ArchivedFlowNodeItem _convertEngineToConsoleItem(ArchivedFlowNodeInstance item) {
        return ArchivedFlowNodeDatastore.fillConsoleItem(new ArchivedFlowNodeItem(), item);
    }
}
