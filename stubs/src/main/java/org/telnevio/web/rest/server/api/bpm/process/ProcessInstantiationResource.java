// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.bpm.process;

import java.util.*;
import java.io.Serializable;
import org.restlet.resource.Post;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.web.rest.server.api.resource.CommonResource;

public class ProcessInstantiationResource extends CommonResource {

    private final ProcessAPI processAPI;

    public ProcessInstantiationResource(ProcessAPI processAPI) { this.processAPI = processAPI; }

    @Post("json")
    public Map<String, Long> instantiateProcess(Map<String, Serializable> inputs) throws Exception {
        long processDefinitionId = getPathParamAsLong("processDefinitionId");
        return Collections.singletonMap("caseId", processAPI.startProcessWithInputs(processDefinitionId, inputs == null ? new HashMap<>() : inputs).getId());
    }
}
