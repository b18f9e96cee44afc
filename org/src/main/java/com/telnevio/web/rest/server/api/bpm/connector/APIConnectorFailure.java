/*
 * Serves get of the failure details of a connector instance. The framework sends each get to the
 * GetConnectorFailure datastore, which reads the details through a process engine client made from
 * the current session.
 */
package com.telnevio.web.rest.server.api.bpm.connector;

import com.telnevio.web.rest.model.bpm.connector.ConnectorFailureItem;
import com.telnevio.web.rest.server.datastore.bpm.connector.GetConnectorFailure;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;
import com.telnevio.web.rest.server.engineclient.EngineClientFactoryExt;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;

/**
 * Failure details of a connector instance, by the connector instance id.
 */
public class APIConnectorFailure extends API<ConnectorFailureItem> implements APIHasGet<ConnectorFailureItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new GetConnectorFailure(new EngineClientFactoryExt(new EngineAPIAccessorExt(getEngineSession())).createProcessEngineClient());
    }
}
