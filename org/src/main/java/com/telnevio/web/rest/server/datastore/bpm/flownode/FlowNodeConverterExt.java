/*
 * Flow-node converter that fills manual tasks, live or archived, with their own item types and
 * leaves other nodes to the parent converter.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.web.rest.model.bpm.flownode.ManualTaskItem;
import com.telnevio.web.rest.model.bpm.flownode.archive.ArchivedManualTaskItem;
import com.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedManualTaskDatastore;

import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ArchivedManualTaskInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ManualTaskInstance;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeConverter;

public class FlowNodeConverterExt extends FlowNodeConverter {

    @Override
    protected FlowNodeItem _convertEngineToConsoleItem(final FlowNodeInstance item) {
        // The manual-task check runs before the parent converter, so manual tasks get the parent
        // task id field.
        if (item instanceof ManualTaskInstance) {
            return ManualTaskDatastore.fillConsoleItem(new ManualTaskItem(), (ManualTaskInstance) item);
        }
        return super._convertEngineToConsoleItem(item);
    }

    @Override
    protected ArchivedFlowNodeItem _convertEngineToConsoleItem(final ArchivedFlowNodeInstance item) {
        // The archived path applies the same rule, using the archived manual-task datastore's
        // filler.
        if (item instanceof ArchivedManualTaskInstance) {
            return ArchivedManualTaskDatastore.fillConsoleItem(new ArchivedManualTaskItem(), (ArchivedManualTaskInstance) item);
        }
        return super._convertEngineToConsoleItem(item);
    }
}
