// Stand-in for the process engine.
package org.telnevio.engine.api;

import java.util.*;
import java.io.Serializable;
import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.platform.LoginException;
import org.telnevio.engine.session.APISession;

public class LoginAPI {
    public APISession login(String userName, String password) throws LoginException {
        return login(EngineState.get().defaultTenantId(), userName, password);
    }

    public APISession login(long tenantId, String userName, String password) throws LoginException {
        return EngineState.get().login(tenantId, userName, password);
    }

    public APISession login(Map<String, Serializable> credentials) throws LoginException {
        return login(EngineState.get().defaultTenantId(), credentials);
    }

    public APISession login(long tenantId, Map<String, Serializable> credentials) throws LoginException {
        if (credentials == null) throw new LoginException("No credentials given");
        return login(tenantId, Objects.toString(credentials.get("authentication.username"), null),
                Objects.toString(credentials.get("authentication.password"), null));
    }

    public void logout(APISession session) { EngineState.get().logout(session); }
}
