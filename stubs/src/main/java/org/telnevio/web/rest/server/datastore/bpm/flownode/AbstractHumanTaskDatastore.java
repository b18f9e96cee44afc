// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.model.bpm.flownode.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.bpm.flownode.*;
import java.util.Map;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.toolkit.client.common.util.StringUtil;
import org.telnevio.web.toolkit.client.data.APIID;

@SuppressWarnings("unchecked")
public abstract class AbstractHumanTaskDatastore<C extends TaskItem, E extends HumanTaskInstance> extends CommonDatastore<C, E> implements
        DatastoreHasGet<C>, DatastoreHasSearch<C>, DatastoreHasUpdate<C> {

    public AbstractHumanTaskDatastore(APISession engineSession) { super(engineSession, FlowNodeDatastore.SEARCH_FIELDS); }

    @Override
    protected C convertEngineToConsoleItem(E item) { return (C) FlowNodeConverter.convertEngineToConsoleItem(item); }

    @Override
    public C get(APIID id) { return fetch("humanTask", id, taskId -> (E) getProcessAPI().getHumanTaskInstance(taskId)); }

    @Override
    protected SearchResult<E> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return (SearchResult<E>) getProcessAPI().searchHumanTaskInstances(builder.done());
    }

    @Override
    public C update(APIID id, Map<String, String> attributes) {
        C item = get(id);
        try {
            if (attributes.containsKey(FlowNodeItem.ATTRIBUTE_ASSIGNED_USER_ID)) {
                APIID userId = APIID.makeAPIID(attributes.get(FlowNodeItem.ATTRIBUTE_ASSIGNED_USER_ID));
                getProcessAPI().assignUserTask(id.toLong(), userId == null ? 0L : userId.toLong());
            }
        } catch (Exception e) {
            throw new APIException(e);
        }
        if (!StringUtil.isBlank(attributes.get(FlowNodeItem.ATTRIBUTE_STATE))) {
            updateState(item, attributes.get(FlowNodeItem.ATTRIBUTE_STATE), String.valueOf(getEngineSession().getUserId()));
        }
        return null;
    }

    protected void updateState(C item, String state, String userExecutedById) {
        try {
            getProcessAPI().setActivityStateByName(item.getId().toLong(), state);
        } catch (Exception e) {
            throw new APIException(e);
        }
    }
}
