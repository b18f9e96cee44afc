// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.bpm.flownode.*;
import java.util.List;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.web.toolkit.client.data.APIID;

public class HumanTaskEngineClient {

    private final ProcessAPI processAPI;

    protected HumanTaskEngineClient(ProcessAPI processAPI) { this.processAPI = processAPI; }

    public HumanTaskInstance getHumanTaskInstance(long taskId) {
        return EngineAPIAccessor.find("humanTask", APIID.makeAPIID(taskId), () -> processAPI.getHumanTaskInstance(taskId));
    }

    public List<ArchivedHumanTaskInstance> searchArchivedHumanTasks(SearchOptions options) {
        return EngineAPIAccessor.call("Error when searching archived human tasks", () -> processAPI.searchArchivedHumanTasks(options).getResult());
    }
}
