// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.credentials;

import java.io.Serializable;
import java.util.Map;

import org.telnevio.engine.api.LoginAPI;
import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.session.APISession;

public abstract class LoginDatastore {

    public abstract APISession login(long tenantId, String username, String password) throws BonitaException;
    public abstract APISession login(Map<String, Serializable> credentials) throws BonitaException;
    protected abstract LoginAPI getLoginAPI() throws BonitaException;
}
