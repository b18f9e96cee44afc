package com.telnevio.web.rest.server.api.bpm;

import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;
import com.telnevio.web.rest.server.engineclient.EngineClientFactoryExt;
import com.telnevio.web.rest.server.engineclient.ProcessEngineClientExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only deployed processes. Attributes carry the engine field names, so filters and orders
 * name engine fields too.
 */
public class APIProcessExt extends API<Item> implements APIHasGet<Item>, APIHasSearch<Item> {

    private ProcessEngineClientExt getProcessEngineClient() {
        return new EngineClientFactoryExt(new EngineAPIAccessorExt(getEngineSession())).createProcessEngineClient();
    }

    @Override
    public Item get(final APIID id) {
        return convert(getProcessEngineClient().getProcessDeploymentInfo(id.toLong()));
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders, search);
        for (final Map.Entry<String, String> filter : filters.entrySet()) {
            builder.filter(filter.getKey(), filter.getValue());
        }
        final SearchResult<ProcessDeploymentInfo> result;
        try {
            result = getProcessEngineClient().getProcessApi().searchProcessDeploymentInfos(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
        final List<Item> items = new ArrayList<>();
        for (final ProcessDeploymentInfo process : result.getResult()) {
            items.add(convert(process));
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), items);
    }

    private Item convert(final ProcessDeploymentInfo process) {
        final Item item = new Item();
        item.setId(process.getId());
        item.setAttribute("name", process.getName());
        item.setAttribute("version", process.getVersion());
        item.setAttribute("displayName", process.getDisplayName());
        item.setAttribute("description", process.getDescription());
        item.setAttribute("displayDescription", process.getDisplayDescription());
        item.setAttribute("activationState", process.getActivationState());
        item.setAttribute("configurationState", process.getConfigurationState());
        item.setAttribute("iconPath", process.getIconPath());
        item.setAttribute("deployedBy", process.getDeployedBy());
        item.setAttribute("deploymentDate", process.getDeploymentDate());
        item.setAttribute("lastUpdateDate", process.getLastUpdateDate());
        return item;
    }
}
