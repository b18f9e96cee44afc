/*
 * Fetches one connector failure by connector instance id through the process engine client and
 * converts it into a console failure item.
 */
package com.telnevio.web.rest.server.datastore.bpm.connector;

import com.telnevio.web.rest.model.bpm.connector.ConnectorFailureItem;
import com.telnevio.web.rest.server.engineclient.ProcessEngineClientExt;

import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.toolkit.client.data.APIID;

public class GetConnectorFailure implements DatastoreHasGet<ConnectorFailureItem> {

    private ProcessEngineClientExt processClient;

    public GetConnectorFailure(ProcessEngineClientExt processClient) {
        this.processClient = processClient;
    }

    @Override
    public ConnectorFailureItem get(APIID id) {
        // The id is turned into a long for the engine lookup; a null engine result makes the
        // converter throw.
        return new ConnectorFailureItemConverter().convert(processClient.getConnectorFailure(id.toLong()));
    }
}
