// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.application;

import org.telnevio.engine.session.APISession;

public class ApplicationDataStoreCreator {
    public ApplicationDataStore create(APISession session) { return new ApplicationDataStore(session); }
}
