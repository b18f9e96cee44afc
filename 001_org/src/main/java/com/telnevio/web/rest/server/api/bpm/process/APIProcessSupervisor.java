package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.bpm.supervisor.ProcessSupervisor;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only search of process supervisors, filtered by process_id, user_id, group_id or role_id.
 */
public class APIProcessSupervisor extends API<Item> implements APIHasSearch<Item> {

    private static final String[][] FILTERS = { { "process_id", "processDefinitionId" }, { "user_id", "userId" }, { "group_id", "groupId" },
            { "role_id", "roleId" } };

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = new SearchOptionsBuilder(page * resultsByPage, resultsByPage);
        for (final String[] filter : FILTERS) {
            if (filters.get(filter[0]) != null) {
                builder.filter(filter[1], filters.get(filter[0]));
            }
        }
        final SearchResult<ProcessSupervisor> result;
        try {
            result = new EngineAPIAccessorExt(getEngineSession()).getProcessAPI().searchProcessSupervisors(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
        final List<Item> items = new ArrayList<>();
        for (final ProcessSupervisor supervisor : result.getResult()) {
            final Item item = new Item();
            item.setId(supervisor.getSupervisorId());
            item.setAttribute("process_id", supervisor.getProcessDefinitionId());
            item.setAttribute("user_id", supervisor.getUserId());
            item.setAttribute("group_id", supervisor.getGroupId());
            item.setAttribute("role_id", supervisor.getRoleId());
            items.add(item);
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), items);
    }
}
