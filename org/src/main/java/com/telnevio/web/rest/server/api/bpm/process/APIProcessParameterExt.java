/*
 * Lists the parameters of one process read-only. The engine returns them all for the process given
 * by the required process_id filter, and find pages that list in memory. Each parameter becomes an
 * item with its name, description, type and value.
 */
package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.api.bpm.APIReadOnly;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;

import java.util.Map;

import org.telnevio.engine.bpm.parameter.ParameterInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;

/**
 * Read-only search of the parameters of the process given by the process_id filter.
 */
public class APIProcessParameterExt extends APIReadOnly<ParameterInstance> {

    @Override
    protected SearchResult<ParameterInstance> find(final int page, final int resultsByPage, final SearchOptionsBuilder builder,
            final Map<String, String> filters) {
        // The search options are not used, so orders and search text do not sort or narrow the
        // parameters.
        return page(page, resultsByPage, new EngineAPIAccessorExt(getEngineSession()).getProcessAPI().getParameterInstances(processId(filters)));
    }

    @Override
    protected Object[] attributes(final ParameterInstance parameter) {
        return new Object[] { "name", parameter.getName(), "description", parameter.getDescription(), "type", parameter.getType(), "value",
                parameter.getValue() };
    }
}
