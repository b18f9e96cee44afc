// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.bpm.process;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.restlet.resource.Post;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.web.rest.server.api.resource.CommonResource;

public class ProcessInstantiationResource extends CommonResource {

    private final ProcessAPI processAPI;

    public ProcessInstantiationResource(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    @Post("json")
    public Map<String, Long> instantiateProcess(final Map<String, Serializable> inputs) throws Exception {
        final long processDefinitionId = getPathParamAsLong("processDefinitionId");
        final Map<String, Serializable> contractInputs = inputs == null ? new HashMap<String, Serializable>() : inputs;
        return Collections.singletonMap("caseId", processAPI.startProcessWithInputs(processDefinitionId, contractInputs).getId());
    }
}
