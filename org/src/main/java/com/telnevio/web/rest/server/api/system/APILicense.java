package com.telnevio.web.rest.server.api.system;

import com.telnevio.web.rest.model.system.LicenseItem;
import com.telnevio.web.rest.server.datastore.system.LicenseDatastore;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;

/**
 * Gives the licence information of this node, whatever the id asked.
 */
public class APILicense extends API<LicenseItem> implements APIHasGet<LicenseItem> {

    @Override
    protected LicenseDatastore defineDefaultDatastore() {
        return new LicenseDatastore(getEngineSession());
    }
}
