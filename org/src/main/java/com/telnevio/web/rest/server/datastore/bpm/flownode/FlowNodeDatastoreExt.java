/*
 * Flow-node datastore that converts manual tasks with the manual-task filler. Its search goes to
 * either a supervisor-scoped or a general engine flow-node search, depending on the filters. Each
 * search call gets a fresh process API for the session, and any engine failure comes back as an
 * API exception.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.engine.api.ProcessAPI;
import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.web.rest.model.bpm.flownode.ManualTaskItem;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.FlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ManualTaskInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeDatastore;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.APIID;

public class FlowNodeDatastoreExt extends FlowNodeDatastore {

    public FlowNodeDatastoreExt(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected FlowNodeItem convertEngineToConsoleItem(final FlowNodeInstance item) {
        // Manual tasks are filled as manual-task items so their parent task id is included; other
        // nodes use the parent conversion.
        if (item instanceof ManualTaskInstance) {
            return ManualTaskDatastore.fillConsoleItem(new ManualTaskItem(), (ManualTaskInstance) item);
        }
        return super.convertEngineToConsoleItem(item);
    }

    /**
     * Separate accessor that builds the process API from the session and wraps lookup failures in
     * an API exception.
     */
    protected ProcessAPI getProcessAPISP() {
        try {
            return TenantAPIAccessor.getProcessAPI(getEngineSession());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    protected SearchResult<FlowNodeInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            APIID id;
            // When the supervisor_id filter converts to an id, only flow nodes supervised by that
            // user are searched; otherwise the search covers all flow nodes.
            if ((id = APIID.makeAPIID(filters.get("supervisor_id"))) != null) {
                return getProcessAPISP().searchFlowNodeInstancesSupervisedBy(id.toLong(), builder.done());
            } else {
                return getProcessAPISP().searchFlowNodeInstances(builder.done());
            }
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
