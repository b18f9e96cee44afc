// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.session.APISession;

public class ProfileAPI extends org.telnevio.engine.api.ProfileAPI {
    public ProfileAPI(APISession session) { super(session); }
}
