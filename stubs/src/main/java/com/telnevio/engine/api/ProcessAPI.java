// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.session.APISession;

public class ProcessAPI extends org.telnevio.engine.api.ProcessAPI {
    public ProcessAPI(APISession session) { super(session); }
}
