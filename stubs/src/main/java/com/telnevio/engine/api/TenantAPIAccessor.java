// Stand-in for the process engine.
package com.telnevio.engine.api;

import org.telnevio.engine.exception.*;
import org.telnevio.engine.session.APISession;

public class TenantAPIAccessor extends org.telnevio.engine.api.TenantAPIAccessor {
    public static LoginAPI getLoginAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException { return new LoginAPI(); }

    public static ProcessAPI getProcessAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new ProcessAPI(session);
    }

    public static ProfileAPI getProfileAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new ProfileAPI(session);
    }

    public static ThemeAPI getThemeAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new ThemeAPI(session);
    }

    public static ReportingAPI getReportingAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new ReportingAPI(session);
    }

    public static LogAPI getLogAPI(APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new LogAPI(session);
    }

    public static TenantAdministrationAPI getTenantAdministrationAPI(APISession session)
            throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return new TenantAdministrationAPI(session);
    }
}
