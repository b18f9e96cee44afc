// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.application;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.server.api.applicationpage.APIApplicationDataStoreFactory;
import org.telnevio.web.rest.server.datastore.application.ApplicationDataStoreCreator;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.toolkit.client.data.item.Item;

public class APIApplication extends API<Item> implements APIHasGet<Item>, APIHasSearch<Item> {

    private final ApplicationDataStoreCreator creator;

    public APIApplication(ApplicationDataStoreCreator creator, APIApplicationDataStoreFactory applicationDataStoreFactory) {
        this.creator = creator;
    }

    @Override
    protected Object defineDefaultDatastore() { return creator.create(getEngineSession()); }
}
