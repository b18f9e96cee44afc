/*
 * Serves get and search of open cases. The framework passes both to the datastore returned by
 * defineDefaultDatastore, which also fills the search index fields.
 */
package com.telnevio.web.rest.server.api.bpm.cases;

import com.telnevio.web.rest.server.datastore.bpm.cases.CaseDatastoreExt;

import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

/**
 * Cases, read through the datastore that adds the search index fields.
 */
public class APICaseExt extends API<CaseItem> implements APIHasGet<CaseItem>, APIHasSearch<CaseItem> {

    @Override
    protected Object defineDefaultDatastore() {
        // The datastore is built on the current request's session.
        return new CaseDatastoreExt(getEngineSession());
    }
}
