/*
 * Serves get and search of archived manual tasks. The framework passes both to the archived manual
 * task datastore made on the current session; nothing here changes data.
 */
package com.telnevio.web.rest.server.api.bpm.flownode.archive;

import com.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedManualTaskDatastore;

import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

/**
 * Archived manual tasks.
 */
public class APIArchivedManualTask extends API<ArchivedFlowNodeItem> implements
        APIHasGet<ArchivedFlowNodeItem>, APIHasSearch<ArchivedFlowNodeItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new ArchivedManualTaskDatastore(getEngineSession());
    }
}
