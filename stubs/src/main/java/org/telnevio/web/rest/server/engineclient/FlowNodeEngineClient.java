// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import java.util.List;

import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class FlowNodeEngineClient {

    private final ProcessAPI processAPI;

    protected FlowNodeEngineClient(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    public List<ArchivedFlowNodeInstance> searchArchivedFlowNodes(final SearchOptions options) {
        try {
            return processAPI.searchArchivedFlowNodeInstances(options).getResult();
        } catch (final Exception e) {
            throw new APIException("Error when searching archived flow nodes", e);
        }
    }
}
