/*
 * Retries a flow node through the task retry call of the ProcessAPI supplied at construction. Any
 * exception is turned into an APIException whose message names the flow node id.
 */
package com.telnevio.web.rest.server.engineclient;

import com.telnevio.engine.api.ProcessAPI;

import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class FlowNodeEngineClient {

    private ProcessAPI processAPI;

    public FlowNodeEngineClient(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    public void retryFlowNode(final long flowNodeId) {
        try {
            this.processAPI.retryTask(flowNodeId);
        } catch (final Exception e) {
            throw new APIException("Error while retrying task with id < " + flowNodeId + ">", e);
        }
    }

}
