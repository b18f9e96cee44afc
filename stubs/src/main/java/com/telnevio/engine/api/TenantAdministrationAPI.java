// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.session.APISession;

public class TenantAdministrationAPI extends org.telnevio.engine.api.TenantAdministrationAPI {
    public TenantAdministrationAPI(APISession session) { super(session); }
}
