// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import java.util.List;

import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.flownode.ActivityInstanceNotFoundException;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class HumanTaskEngineClient {

    private final ProcessAPI processAPI;

    protected HumanTaskEngineClient(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    public HumanTaskInstance getHumanTaskInstance(final long taskId) {
        try {
            return processAPI.getHumanTaskInstance(taskId);
        } catch (final ActivityInstanceNotFoundException e) {
            throw new APIItemNotFoundException("humanTask", APIID.makeAPIID(taskId));
        }
    }

    public List<ArchivedHumanTaskInstance> searchArchivedHumanTasks(final SearchOptions options) {
        try {
            return processAPI.searchArchivedHumanTasks(options).getResult();
        } catch (final Exception e) {
            throw new APIException("Error when searching archived human tasks", e);
        }
    }
}
