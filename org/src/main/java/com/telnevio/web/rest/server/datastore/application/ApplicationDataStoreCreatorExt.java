package com.telnevio.web.rest.server.datastore.application;

import org.telnevio.web.rest.server.datastore.application.ApplicationDataStoreCreator;

/**
 * Creates the data store that living/application reads the engine's applications through.
 */
public class ApplicationDataStoreCreatorExt extends ApplicationDataStoreCreator {
}
