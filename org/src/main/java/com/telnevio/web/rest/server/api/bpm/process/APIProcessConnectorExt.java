/*
 * Lists the connector implementations of one process read-only. The engine returns all of them at
 * once for the process named by the mandatory process_id filter, so find pages the full list
 * itself and ignores the search options. Each descriptor becomes an item of five attributes.
 */
package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.api.bpm.APIReadOnly;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;

import java.util.Map;

import org.telnevio.engine.bpm.connector.ConnectorImplementationDescriptor;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;

/**
 * Read-only search of the connector implementations of the process given by the process_id filter.
 */
public class APIProcessConnectorExt extends APIReadOnly<ConnectorImplementationDescriptor> {

    @Override
    protected SearchResult<ConnectorImplementationDescriptor> find(final int page, final int resultsByPage,
            final SearchOptionsBuilder builder, final Map<String, String> filters) {
        // Orders, search text and any filter other than process_id have no effect here, since the
        // builder is never used.
        return page(page, resultsByPage, new EngineAPIAccessorExt(getEngineSession()).getProcessAPI().getConnectorImplementations(processId(filters)));
    }

    @Override
    protected Object[] attributes(final ConnectorImplementationDescriptor connector) {
        return new Object[] { "definition_id", connector.getDefinitionId(), "definition_version", connector.getDefinitionVersion(),
                "implementation_id", connector.getId(), "implementation_version", connector.getVersion(), "classname",
                connector.getImplementationClassName() };
    }
}
