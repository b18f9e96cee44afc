// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.server.datastore.bpm.flownode.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.bpm.flownode.*;
import java.util.Map;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.toolkit.client.data.APIID;

public class ArchivedFlowNodeDatastore extends CommonDatastore<ArchivedFlowNodeItem, ArchivedFlowNodeInstance> implements
        DatastoreHasGet<ArchivedFlowNodeItem>, DatastoreHasSearch<ArchivedFlowNodeItem> {

    private final Class<? extends ArchivedFlowNodeInstance> kind;

    public ArchivedFlowNodeDatastore(APISession engineSession) { this(engineSession, ArchivedFlowNodeInstance.class); }

    protected ArchivedFlowNodeDatastore(APISession engineSession, Class<? extends ArchivedFlowNodeInstance> kind) {
        super(engineSession, FlowNodeDatastore.SEARCH_FIELDS);
        this.kind = kind;
    }

    public static ArchivedFlowNodeItem fillConsoleItem(ArchivedFlowNodeItem result, ArchivedFlowNodeInstance item) {
        FlowNodeDatastore.fillConsoleItem(result, item);
        result.setSourceObjectId(item.getSourceObjectId());
        result.setArchivedDate(item.getArchiveDate());
        return result;
    }

    @Override
    protected ArchivedFlowNodeItem convertEngineToConsoleItem(ArchivedFlowNodeInstance item) {
        return FlowNodeConverter.convertEngineToConsoleItem(item);
    }

    @Override
    public ArchivedFlowNodeItem get(APIID id) {
        return fetch(kind.getSimpleName(), id, flowNodeId -> {
            ArchivedFlowNodeInstance instance = getProcessAPI().getArchivedFlowNodeInstance(flowNodeId);
            if (!kind.isInstance(instance)) {
                throw new APIItemNotFoundException(kind.getSimpleName(), id);
            }
            return instance;
        });
    }

    @Override
    protected SearchResult<? extends ArchivedFlowNodeInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProcessAPI().searchArchivedFlowNodeInstances(builder.done());
    }
}
