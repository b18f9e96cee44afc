// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.exception.*;
import org.telnevio.engine.session.APISession;

public class TenantAPIAccessor {
    /**
     * Each getter in this stub builds a new API object from the given session on every call and
     * never throws the declared exceptions, unlike the engine's accessor, which obtains the API
     * through its configured server connection and can fail with them.
     */
    public static LoginAPI getLoginAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new com.telnevio.engine.api.LoginAPI();
    }

    public static IdentityAPI getIdentityAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new IdentityAPI(session);
    }

    public static PageAPI getPageAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new PageAPI(session);
    }

    public static ApplicationAPI getApplicationAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new ApplicationAPI(session);
    }

    public static CommandAPI getCommandAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new CommandAPI(session);
    }

    public static ProcessAPI getProcessAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new com.telnevio.engine.api.ProcessAPI(session);
    }

    public static ProfileAPI getProfileAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new com.telnevio.engine.api.ProfileAPI(session);
    }

    public static TenantAdministrationAPI getTenantAdministrationAPI(APISession session)
            throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new com.telnevio.engine.api.TenantAdministrationAPI(session);
    }
}
