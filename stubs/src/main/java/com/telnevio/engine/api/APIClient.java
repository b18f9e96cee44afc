// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.session.APISession;

public class APIClient extends org.telnevio.engine.api.APIClient {
    public APIClient(APISession session) { super(session); }

    @Override
    public ProcessAPI getProcessAPI() { return new ProcessAPI(getSession()); }

    @Override
    public ProfileAPI getProfileAPI() { return new ProfileAPI(getSession()); }

    @Override
    public TenantAdministrationAPI getTenantAdministrationAPI() { return new TenantAdministrationAPI(getSession()); }
}
