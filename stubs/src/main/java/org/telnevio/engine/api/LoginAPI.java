// Stand-in for the process engine.
package org.telnevio.engine.api;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.platform.LoginException;
import org.telnevio.engine.session.APISession;

public class LoginAPI {

    public APISession login(final String userName, final String password) throws LoginException {
        return login(EngineState.get().defaultTenantId(), userName, password);
    }

    public APISession login(final long tenantId, final String userName, final String password) throws LoginException {
        return EngineState.get().login(tenantId, userName, password);
    }

    public APISession login(final Map<String, Serializable> credentials) throws LoginException {
        return login(EngineState.get().defaultTenantId(), credentials);
    }

    public APISession login(final long tenantId, final Map<String, Serializable> credentials) throws LoginException {
        if (credentials == null) {
            throw new LoginException("No credentials given");
        }
        return login(tenantId, Objects.toString(credentials.get("authentication.username"), null),
                Objects.toString(credentials.get("authentication.password"), null));
    }

    public void logout(final APISession session) {
        EngineState.get().logout(session);
    }
}
