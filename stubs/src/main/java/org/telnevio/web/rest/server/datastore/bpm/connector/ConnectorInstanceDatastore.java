// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.connector;

import java.util.Map;

import org.telnevio.engine.bpm.connector.ConnectorInstance;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.connector.ConnectorInstanceItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class ConnectorInstanceDatastore extends CommonDatastore<ConnectorInstanceItem, ConnectorInstance> implements
        DatastoreHasSearch<ConnectorInstanceItem> {

    public ConnectorInstanceDatastore(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected ConnectorInstanceItem convertEngineToConsoleItem(final ConnectorInstance item) {
        final ConnectorInstanceItem result = new ConnectorInstanceItem();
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
    public ItemSearchResult<ConnectorInstanceItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<ConnectorInstance> result;
        try {
            result = getProcessAPI().searchConnectorInstances(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters).done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }
}
