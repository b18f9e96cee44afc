/*
 * Serves get and search of archived cases. The framework routes both to the datastore returned by
 * defineDefaultDatastore, here one that also fills the search index fields.
 */
package com.telnevio.web.rest.server.api.bpm.cases;

import com.telnevio.web.rest.server.datastore.bpm.cases.ArchivedCaseDatastoreExt;

import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

/**
 * Archived cases, read through the datastore that adds the search index fields.
 */
public class APIArchivedCaseExt extends API<CaseItem> implements APIHasGet<CaseItem>, APIHasSearch<CaseItem> {

    @Override
    protected Object defineDefaultDatastore() {
        // The datastore is built on the session of the current request.
        return new ArchivedCaseDatastoreExt(getEngineSession());
    }
}
