// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.ActivityInstanceNotFoundException;
import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.model.bpm.flownode.TaskItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.api.DatastoreHasUpdate;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.common.util.StringUtil;
import org.telnevio.web.toolkit.client.data.APIID;

@SuppressWarnings("unchecked")
public abstract class AbstractHumanTaskDatastore<C extends TaskItem, E extends HumanTaskInstance> extends CommonDatastore<C, E> implements
        DatastoreHasGet<C>, DatastoreHasSearch<C>, DatastoreHasUpdate<C> {

    public AbstractHumanTaskDatastore(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected C convertEngineToConsoleItem(final E item) {
        return (C) FlowNodeConverter.convertEngineToConsoleItem(item);
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return FlowNodeDatastore.SEARCH_FIELDS;
    }

    @Override
    public C get(final APIID id) {
        try {
            return convertEngineToConsoleItem((E) getProcessAPI().getHumanTaskInstance(id.toLong()));
        } catch (final ActivityInstanceNotFoundException e) {
            throw new APIItemNotFoundException("humanTask", id);
        }
    }

    @Override
    public ItemSearchResult<C> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<E> result = runSearch(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters), filters);
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }

    protected SearchResult<E> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            return (SearchResult<E>) getProcessAPI().searchHumanTaskInstances(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public C update(final APIID id, final Map<String, String> attributes) {
        final C item = get(id);
        if (attributes.containsKey(FlowNodeItem.ATTRIBUTE_ASSIGNED_USER_ID)) {
            final APIID userId = APIID.makeAPIID(attributes.get(FlowNodeItem.ATTRIBUTE_ASSIGNED_USER_ID));
            try {
                getProcessAPI().assignUserTask(id.toLong(), userId == null ? 0L : userId.toLong());
            } catch (final Exception e) {
                throw new APIException(e);
            }
        }
        if (!StringUtil.isBlank(attributes.get(FlowNodeItem.ATTRIBUTE_STATE))) {
            updateState(item, attributes.get(FlowNodeItem.ATTRIBUTE_STATE), String.valueOf(getEngineSession().getUserId()));
        }
        return null;
    }

    protected void updateState(final C item, final String state, final String userExecutedById) {
        try {
            getProcessAPI().setActivityStateByName(item.getId().toLong(), state);
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
