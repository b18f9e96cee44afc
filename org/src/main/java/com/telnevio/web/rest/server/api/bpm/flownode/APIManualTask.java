package com.telnevio.web.rest.server.api.bpm.flownode;

import com.telnevio.web.rest.model.bpm.flownode.ManualTaskItem;
import com.telnevio.web.rest.server.datastore.bpm.flownode.ManualTaskDatastore;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

/**
 * Manual tasks: sub-tasks added to a human task, read back by id or by parent task.
 */
public class APIManualTask extends API<ManualTaskItem> implements
        APIHasAdd<ManualTaskItem>, APIHasGet<ManualTaskItem>, APIHasSearch<ManualTaskItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new ManualTaskDatastore(getEngineSession());
    }
}
