package com.telnevio.web.rest.server.api.bpm.flownode.archive;

import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedHumanTaskDatastore;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

/**
 * Archived human tasks, converted by the installed flow node converter so manual ones keep their parent task id.
 */
public class APIArchivedHumanTaskExt extends API<ArchivedFlowNodeItem> implements
        APIHasGet<ArchivedFlowNodeItem>, APIHasSearch<ArchivedFlowNodeItem> {

    @Override
    protected Object defineDefaultDatastore() {
        return new ArchivedHumanTaskDatastore(getEngineSession());
    }
}
