/*
 * Serves get, search and update of human tasks, all handled by the task datastore built on the
 * current session. No other member is overridden, so the behaviour of each operation lives in that
 * datastore.
 */
package com.telnevio.web.rest.server.api.bpm.flownode;

import com.telnevio.web.rest.server.datastore.bpm.flownode.TaskDatastoreExt;

import org.telnevio.web.rest.model.bpm.flownode.TaskItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;

/**
 * Human tasks, updated through the task datastore that replays a task on state replay.
 */
public class APIHumanTaskExt extends API<TaskItem> implements APIHasGet<TaskItem>, APIHasSearch<TaskItem>, APIHasUpdate<TaskItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new TaskDatastoreExt(getEngineSession());
    }
}
