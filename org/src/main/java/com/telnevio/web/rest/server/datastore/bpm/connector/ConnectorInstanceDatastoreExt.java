/*
 * Connector-instance datastore that supports update, used only to reset a connector instance's
 * state through the process API. The state name taken from the request attributes is converted to
 * an engine reset value. Any engine failure is rethrown as an API exception.
 */
package com.telnevio.web.rest.server.datastore.bpm.connector;

import com.telnevio.engine.api.ProcessAPI;
import com.telnevio.engine.api.TenantAPIAccessor;

import java.util.Map;

import org.telnevio.engine.bpm.connector.ConnectorStateReset;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.connector.ConnectorInstanceItem;
import org.telnevio.web.rest.server.datastore.bpm.connector.ConnectorInstanceDatastore;
import org.telnevio.web.rest.server.datastore.bpm.connector.ConnectorInstanceResetStateConverter;
import org.telnevio.web.rest.server.framework.api.DatastoreHasUpdate;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.APIID;

public class ConnectorInstanceDatastoreExt extends ConnectorInstanceDatastore implements DatastoreHasUpdate<ConnectorInstanceItem> {

    public ConnectorInstanceDatastoreExt(APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected ProcessAPI getProcessAPI() {
        try {
            return TenantAPIAccessor.getProcessAPI(getEngineSession());
        } catch (Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public ConnectorInstanceItem update(APIID id, Map<String, String> attributes) {

        // Only the resetState attribute triggers work; with any other keys the call makes no
        // engine call.
        if (attributes.containsKey("resetState")) {
            try {
                // The reset value comes from the attribute text, so an unconvertible value fails
                // inside the try block and is wrapped like any engine error.
                getProcessAPI().setConnectorInstanceState(id.toLong(), getConnectorInstanceResetState(attributes));
            } catch (Exception e) {
                throw new APIException(e);
            }
        }
        // The caller always receives null rather than the updated item.
        return null;
    }

    private ConnectorStateReset getConnectorInstanceResetState(Map<String, String> attributes) {
        return new ConnectorInstanceResetStateConverter().convert(attributes.get("resetState"));
    }
}
