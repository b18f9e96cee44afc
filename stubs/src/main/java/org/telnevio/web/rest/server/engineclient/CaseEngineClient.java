// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import java.util.List;

import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class CaseEngineClient {

    private final ProcessAPI processAPI;

    protected CaseEngineClient(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    public List<ArchivedProcessInstance> searchArchivedCasesInAllStates(final SearchOptions options) {
        try {
            return processAPI.searchArchivedProcessInstancesInAllStates(options).getResult();
        } catch (final Exception e) {
            throw new APIException("Error when searching archived cases", e);
        }
    }
}
