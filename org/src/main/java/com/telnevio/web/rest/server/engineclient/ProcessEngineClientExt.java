/*
 * Extends the process engine client with a lookup of a connector instance together with its
 * failure information. The ProcessAPI is stored by the parent and read back through the overridden
 * getter. The getter narrows it to the com.telnevio type so that the failure lookup can be called
 * on it.
 */
package com.telnevio.web.rest.server.engineclient;

import com.telnevio.engine.api.ProcessAPI;

import org.telnevio.engine.bpm.connector.ConnectorInstanceNotFoundException;
import org.telnevio.engine.bpm.connector.ConnectorInstanceWithFailureInfo;
import org.telnevio.web.rest.server.engineclient.ProcessEngineClient;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProcessEngineClientExt extends ProcessEngineClient {

    protected ProcessEngineClientExt(final ProcessAPI processAPI) {
        super(processAPI);
    }

    public ConnectorInstanceWithFailureInfo getConnectorFailure(final long connectorId) {
        try {
            return getProcessApi().getConnectorInstanceWithFailureInformation(connectorId);
        } catch (final ConnectorInstanceNotFoundException e) {
            throw new APIItemNotFoundException("Connector Failure", APIID.makeAPIID(connectorId));
        }
    }

    @Override
    public ProcessAPI getProcessApi() {
        // The constructor only accepts the com.telnevio ProcessAPI, so this cast holds as long
        // as the parent returns the instance it was given.
        return (ProcessAPI) super.getProcessApi();
    }
}
