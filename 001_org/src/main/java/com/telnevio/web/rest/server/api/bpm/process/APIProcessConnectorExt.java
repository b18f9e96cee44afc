package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.bpm.connector.ConnectorImplementationDescriptor;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only search of the connector implementations of the process given by the process_id filter.
 */
public class APIProcessConnectorExt extends API<Item> implements APIHasSearch<Item> {

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final APIID processId = APIID.makeAPIID(filters.get("process_id"));
        if (processId == null) {
            throw new APIAttributeMissingException("process_id");
        }
        final List<ConnectorImplementationDescriptor> connectors = new EngineAPIAccessorExt(getEngineSession()).getProcessAPI()
                .getConnectorImplementations(processId.toLong());
        final int from = Math.min(page * resultsByPage, connectors.size());
        final List<Item> items = new ArrayList<>();
        for (final ConnectorImplementationDescriptor connector : connectors.subList(from, Math.min(from + resultsByPage, connectors.size()))) {
            final Item item = new Item();
            item.setAttribute("process_id", processId);
            item.setAttribute("definition_id", connector.getDefinitionId());
            item.setAttribute("definition_version", connector.getDefinitionVersion());
            item.setAttribute("implementation_id", connector.getId());
            item.setAttribute("implementation_version", connector.getVersion());
            item.setAttribute("classname", connector.getImplementationClassName());
            items.add(item);
        }
        return new ItemSearchResult<>(page, resultsByPage, connectors.size(), items);
    }
}
