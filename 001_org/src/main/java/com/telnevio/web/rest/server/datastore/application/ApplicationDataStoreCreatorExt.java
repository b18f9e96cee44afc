package com.telnevio.web.rest.server.datastore.application;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.application.ApplicationDataStore;
import org.telnevio.web.rest.server.datastore.application.ApplicationDataStoreCreator;

/**
 * Creates the data store that living/application reads the engine's applications through.
 */
public class ApplicationDataStoreCreatorExt extends ApplicationDataStoreCreator {

    @Override
    public ApplicationDataStore create(final APISession session) {
        return new ApplicationDataStore(session);
    }
}
