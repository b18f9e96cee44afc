// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.process.ProcessDefinitionNotFoundException;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProcessEngineClient {

    private final ProcessAPI processAPI;

    protected ProcessEngineClient(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    public ProcessAPI getProcessApi() {
        return processAPI;
    }

    public ProcessDeploymentInfo getProcessDeploymentInfo(final long processId) {
        try {
            return processAPI.getProcessDeploymentInfo(processId);
        } catch (final ProcessDefinitionNotFoundException e) {
            throw new APIItemNotFoundException("process", APIID.makeAPIID(processId));
        }
    }
}
