package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.bpm.parameter.ParameterInstance;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only search of the parameters of the process given by the process_id filter.
 */
public class APIProcessParameterExt extends API<Item> implements APIHasSearch<Item> {

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final APIID processId = APIID.makeAPIID(filters.get("process_id"));
        if (processId == null) {
            throw new APIAttributeMissingException("process_id");
        }
        final List<ParameterInstance> parameters = new EngineAPIAccessorExt(getEngineSession()).getProcessAPI()
                .getParameterInstances(processId.toLong());
        final int from = Math.min(page * resultsByPage, parameters.size());
        final List<Item> items = new ArrayList<>();
        for (final ParameterInstance parameter : parameters.subList(from, Math.min(from + resultsByPage, parameters.size()))) {
            final Item item = new Item();
            item.setAttribute("process_id", processId);
            item.setAttribute("name", parameter.getName());
            item.setAttribute("description", parameter.getDescription());
            item.setAttribute("type", parameter.getType());
            item.setAttribute("value", parameter.getValue());
            items.add(item);
        }
        return new ItemSearchResult<>(page, resultsByPage, parameters.size(), items);
    }
}
