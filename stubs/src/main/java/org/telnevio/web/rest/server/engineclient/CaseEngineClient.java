// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import java.util.List;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.search.SearchOptions;

public class CaseEngineClient {

    private final ProcessAPI processAPI;

    protected CaseEngineClient(ProcessAPI processAPI) { this.processAPI = processAPI; }

    public List<ArchivedProcessInstance> searchArchivedCasesInAllStates(SearchOptions options) {
        return EngineAPIAccessor.call("Error when searching archived cases", () -> processAPI.searchArchivedProcessInstancesInAllStates(options).getResult());
    }
}
