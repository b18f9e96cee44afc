/*
 * Serves search and update of connector instances. Both operations go to the extended connector
 * instance datastore built on the current session, which does all the engine work.
 */
package com.telnevio.web.rest.server.api.bpm.connector;

import com.telnevio.web.rest.server.datastore.bpm.connector.ConnectorInstanceDatastoreExt;

import org.telnevio.web.rest.model.bpm.connector.ConnectorInstanceItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;

/**
 * Connector instances: search, and reset of a connector state on update.
 */
public class APIConnectorInstanceExt extends API<ConnectorInstanceItem> implements
        APIHasSearch<ConnectorInstanceItem>, APIHasUpdate<ConnectorInstanceItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new ConnectorInstanceDatastoreExt(getEngineSession());
    }
}
