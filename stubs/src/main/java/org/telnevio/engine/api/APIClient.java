// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.session.APISession;

public class APIClient {
    private final APISession session;
    public APIClient(APISession session) { this.session = session; }
    public ProcessAPI getProcessAPI() { return new com.telnevio.engine.api.ProcessAPI(session); }
    public ProfileAPI getProfileAPI() { return new com.telnevio.engine.api.ProfileAPI(session); }
    public TenantAdministrationAPI getTenantAdministrationAPI() { return new com.telnevio.engine.api.TenantAdministrationAPI(session); }
    public IdentityAPI getIdentityAPI() { return new IdentityAPI(session); }
    public PageAPI getPageAPI() { return new PageAPI(session); }
    public ApplicationAPI getApplicationAPI() { return new ApplicationAPI(session); }
    public CommandAPI getCommandAPI() { return new CommandAPI(session); }
    public APISession getSession() { return session; }
}
