// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProcessEngineClient {

    private final ProcessAPI processAPI;

    protected ProcessEngineClient(ProcessAPI processAPI) { this.processAPI = processAPI; }

    public ProcessAPI getProcessApi() { return processAPI; }

    public ProcessDeploymentInfo getProcessDeploymentInfo(long processId) {
        return EngineAPIAccessor.find("process", APIID.makeAPIID(processId), () -> processAPI.getProcessDeploymentInfo(processId));
    }
}
