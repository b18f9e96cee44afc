/*
 * Serves the BPMN diagram of a deployed process as XML over a Restlet GET, reading the process
 * resource at a fixed path through the ProcessAPI.
 */
package com.telnevio.web.server.rest.resources;

import com.telnevio.engine.api.ProcessAPI;

import java.util.Map;

import org.telnevio.engine.exception.RetrieveException;
import org.telnevio.web.rest.server.api.resource.CommonResource;
import org.restlet.data.Status;
import org.restlet.resource.Get;

public class DiagramResource extends CommonResource {

    static private final String PROCESS_BPMN = "resources/process.bpmn";

    private final ProcessAPI processAPI;

    public DiagramResource(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    @Get("xml")
    public String getProcessDiagram() {
        final Long processId = getPathParamAsLong("processId");

        try {
            final Map<String, byte[]> processResources = processAPI.getProcessResources(processId, PROCESS_BPMN);

            // The returned map may lack that entry, so its absence is answered with a 404 instead
            // of a null lookup.
            if (processResources.containsKey(PROCESS_BPMN)) {
                // The bytes are decoded with the platform default charset.
                return new String(processResources.get(PROCESS_BPMN));
            }

            setStatus(Status.CLIENT_ERROR_NOT_FOUND, "No BPMN diagram found in the process. You process may be too old.");
        } catch (final RetrieveException e) {
            setStatus(Status.CLIENT_ERROR_NOT_FOUND, "Specified processId not found");
        }
        // Reached only after a 404 status has been set, so the null body goes out with that
        // status.
        return null;
    }
}
