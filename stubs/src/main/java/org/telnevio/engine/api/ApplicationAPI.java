// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.business.application.Application;
import org.telnevio.engine.business.application.ApplicationNotFoundException;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;

public class ApplicationAPI extends EngineApi {

    public ApplicationAPI(final APISession session) {
        super(session);
    }

    public SearchResult<Application> searchApplications(final SearchOptions options) {
        return options.apply(t().applications);
    }

    public Application getApplication(final long id) throws ApplicationNotFoundException {
        return found(t().applications, a -> a.getId() == id, () -> new ApplicationNotFoundException("Application " + id + " not found"));
    }
}
