// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.connector;

import org.telnevio.engine.search.*;
import java.util.Map;
import org.telnevio.engine.bpm.connector.ConnectorInstance;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.connector.ConnectorInstanceItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;

public class ConnectorInstanceDatastore extends CommonDatastore<ConnectorInstanceItem, ConnectorInstance> implements
        DatastoreHasSearch<ConnectorInstanceItem> {

    public ConnectorInstanceDatastore(APISession engineSession) { super(engineSession); }

    @Override
    protected ConnectorInstanceItem convertEngineToConsoleItem(ConnectorInstance item) {
        ConnectorInstanceItem result = new ConnectorInstanceItem();
        result.setId(item.getId());
        result.setName(item.getName());
        result.setConnectorId(item.getConnectorId());
        result.setVersion(item.getVersion());
        result.setState(item.getState());
        result.setContainerId(item.getContainerId());
        result.setContainerType(item.getContainerType());
        result.setActivationEvent(item.getActivationEvent());
        return result;
    }

    @Override
    protected SearchResult<ConnectorInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProcessAPI().searchConnectorInstances(builder.done());
    }
}
