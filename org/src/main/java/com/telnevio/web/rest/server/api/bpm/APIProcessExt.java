/*
 * Serves deployed processes read-only. Search runs through the base class, while get fetches one
 * process by id; both turn the deployment info into an item through toItem, with the nine
 * attributes listed below. Each call reaches the engine through a process client made from the
 * current session.
 */
package com.telnevio.web.rest.server.api.bpm;

import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;
import com.telnevio.web.rest.server.engineclient.EngineClientFactoryExt;
import com.telnevio.web.rest.server.engineclient.ProcessEngineClientExt;

import java.util.Map;

import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Read-only deployed processes. Attributes carry the engine field names, so filters and orders
 * name engine fields too.
 */
public class APIProcessExt extends APIReadOnly<ProcessDeploymentInfo> implements APIHasGet<Item> {

    /**
     * A new client is built on every call, so each request uses its own session and no client is
     * kept between calls.
     */
    private ProcessEngineClientExt client() {
        return new EngineClientFactoryExt(new EngineAPIAccessorExt(getEngineSession())).createProcessEngineClient();
    }

    @Override
    public Item get(final APIID id) {
        // The id must convert to a long; get returns the same attributes as search results because
        // both go through toItem.
        return toItem(client().getProcessDeploymentInfo(id.toLong()));
    }

    @Override
    protected SearchResult<ProcessDeploymentInfo> find(final int page, final int resultsByPage, final SearchOptionsBuilder builder,
            final Map<String, String> filters) {
        return client().getProcessApi().searchProcessDeploymentInfos(builder.done());
    }

    @Override
    protected Object[] attributes(final ProcessDeploymentInfo process) {
        return new Object[] { "id", process.getId(), "name", process.getName(), "version", process.getVersion(), "displayName",
                process.getDisplayName(), "description", process.getDescription(), "activationState", process.getActivationState(),
                "deployedBy", process.getDeployedBy(), "deploymentDate", process.getDeploymentDate(), "lastUpdateDate",
                process.getLastUpdateDate() };
    }
}
