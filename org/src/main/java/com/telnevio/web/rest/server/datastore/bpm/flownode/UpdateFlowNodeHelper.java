/*
 * Accepts a flow node update only when its "state" attribute is "replay", passes that to the
 * engine client as a retry of the flow node id, then reads the item back through the supplied
 * getter so the caller gets its state after the retry. Any other attribute set is rejected with
 * APIException before the engine is called.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.web.rest.server.engineclient.FlowNodeEngineClient;

import java.util.Map;

import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasUpdate;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.util.MapUtil;
import org.telnevio.web.toolkit.client.data.APIID;

/**
 * Flow node update that supports only a replay request.
 */
public class UpdateFlowNodeHelper implements DatastoreHasUpdate<FlowNodeItem> {

    private FlowNodeEngineClient engineClient;
    private DatastoreHasGet<FlowNodeItem> getter;

    public UpdateFlowNodeHelper(FlowNodeEngineClient engineClient, DatastoreHasGet<FlowNodeItem> getter) {
        this.engineClient = engineClient;
        this.getter = getter;
    }

    @Override
    public FlowNodeItem update(APIID id, Map<String, String> attributes) {
        if (isReplayRequested(attributes)) {
            engineClient.retryFlowNode(id.toLong());
        } else {
            throw new APIException("Only statecan be updated on a flow node");
        }
        // Reached only after the retry, since the else branch throws; the result is read fresh
        // from the getter, not built from the attributes.
        return getter.get(id);
    }


    private boolean isReplayRequested(Map<String, String> attributes) {
        return "replay".equals(getStateAttribute(attributes));

    }

    private String getStateAttribute(Map<String, String> attributes) {
        // A missing "state" key yields null, which never equals "replay".
        return MapUtil.getValue(attributes, "state", null);
    }

}
