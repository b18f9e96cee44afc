package com.telnevio.web.rest.server.api.system;

import com.telnevio.web.rest.model.system.FeatureItem;
import com.telnevio.web.rest.server.datastore.system.FeatureDatastore;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;

/**
 * Lists the licensed features of this node that the console supports.
 */
public class APIFeature extends API<FeatureItem> implements APIHasSearch<FeatureItem> {

    @Override
    protected FeatureDatastore defineDefaultDatastore() {
        return new FeatureDatastore(getEngineSession());
    }
}
