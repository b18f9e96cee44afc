// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.search.*;
import org.telnevio.engine.business.application.*;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.session.APISession;

public class ApplicationAPI extends EngineApi {
    public ApplicationAPI(APISession session) { super(session); }
    public SearchResult<Application> searchApplications(SearchOptions options) { return options.apply(t().applications); }

    public Application getApplication(long id) throws ApplicationNotFoundException {
        return found(t().applications, a -> a.getId() == id, () -> new ApplicationNotFoundException("Application " + id + " not found"));
    }
}
