/*
 * Serves get, search and update of flow nodes. Get and search go to the extended flow node
 * datastore. Update bypasses that default path and hands the id and attributes to
 * UpdateFlowNodeHelper, which works with a flow node engine client on the session's ProcessAPI.
 */
package com.telnevio.web.rest.server.api.bpm.flownode;

import com.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeDatastoreExt;
import com.telnevio.web.rest.server.datastore.bpm.flownode.UpdateFlowNodeHelper;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;
import com.telnevio.web.rest.server.engineclient.FlowNodeEngineClient;

import java.util.Map;

import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.toolkit.client.data.APIID;

/**
 * Flow nodes: search (also by supervisor) and get, and a replay as the only update.
 */
public class APIFlowNodeExt extends API<FlowNodeItem> implements
        APIHasGet<FlowNodeItem>, APIHasSearch<FlowNodeItem>, APIHasUpdate<FlowNodeItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new FlowNodeDatastoreExt(getEngineSession());
    }

    @Override
    public FlowNodeItem update(final APIID id, final Map<String, String> attributes) {
        final FlowNodeEngineClient engineClient = new FlowNodeEngineClient(new EngineAPIAccessorExt(getEngineSession()).getProcessAPI());
        // The helper gets both the engine client and a fresh datastore on the same session; the
        // item this method returns is whatever the helper returns.
        return new UpdateFlowNodeHelper(engineClient, new FlowNodeDatastoreExt(getEngineSession())).update(id, attributes);
    }
}
