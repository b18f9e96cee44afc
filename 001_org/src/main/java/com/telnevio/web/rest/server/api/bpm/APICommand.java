package com.telnevio.web.rest.server.api.bpm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.command.CommandDescriptor;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only search of the commands registered in the engine. Filters and orders name the engine
 * fields (name, system...).
 */
public class APICommand extends API<Item> implements APIHasSearch<Item> {

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders, search);
        for (final Map.Entry<String, String> filter : filters.entrySet()) {
            builder.filter(filter.getKey(), filter.getValue());
        }
        final SearchResult<CommandDescriptor> result;
        try {
            result = TenantAPIAccessor.getCommandAPI(getEngineSession()).searchCommands(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
        final List<Item> items = new ArrayList<>();
        for (final CommandDescriptor command : result.getResult()) {
            final Item item = new Item();
            item.setId(command.getId());
            item.setAttribute("name", command.getName());
            item.setAttribute("description", command.getDescription());
            item.setAttribute("implementation", command.getImplementation());
            item.setAttribute("system", command.isSystem());
            items.add(item);
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), items);
    }
}
