/*
 * Loads process deployment info for a process id through the engine client, one remote call per
 * lookup; wrapping it with Cache.wrap avoids repeating the call for the same id.
 */
package org.telnevio.console.server.servlet.casehistory.cache;

import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.web.rest.server.engineclient.ProcessEngineClient;

public class AppGetter implements Getter<Long,ProcessDeploymentInfo> {

    private ProcessEngineClient processEngineClient;

    public AppGetter(ProcessEngineClient processEngineClient) {
        this.processEngineClient = processEngineClient;
    }

    public ProcessDeploymentInfo get(Long processId) {
        return processEngineClient.getProcessDeploymentInfo(processId);
    }
}
