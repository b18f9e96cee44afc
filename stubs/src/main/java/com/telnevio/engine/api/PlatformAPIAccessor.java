// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.exception.*;
import org.telnevio.engine.api.PlatformLoginAPI;
import org.telnevio.engine.session.PlatformSession;

public class PlatformAPIAccessor {
    public static PlatformLoginAPI getPlatformLoginAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new PlatformLoginAPI();
    }

    public static PlatformAPI getPlatformAPI(PlatformSession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new PlatformAPI(session);
    }

    public static NodeAPI getNodeAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException { return new NodeAPI(); }
}
