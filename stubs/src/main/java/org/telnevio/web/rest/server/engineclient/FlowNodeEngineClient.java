// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import java.util.List;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.search.SearchOptions;

public class FlowNodeEngineClient {

    private final ProcessAPI processAPI;

    protected FlowNodeEngineClient(ProcessAPI processAPI) { this.processAPI = processAPI; }

    public List<ArchivedFlowNodeInstance> searchArchivedFlowNodes(SearchOptions options) {
        return EngineAPIAccessor.call("Error when searching archived flow nodes", () -> processAPI.searchArchivedFlowNodeInstances(options).getResult());
    }
}
