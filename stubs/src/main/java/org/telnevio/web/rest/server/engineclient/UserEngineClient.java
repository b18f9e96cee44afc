// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.IdentityAPI;
import org.telnevio.engine.identity.User;
import org.telnevio.web.toolkit.client.data.APIID;

public class UserEngineClient {

    private final IdentityAPI identityAPI;

    protected UserEngineClient(IdentityAPI identityAPI) { this.identityAPI = identityAPI; }

    public User get(long userId) { return EngineAPIAccessor.find("user", APIID.makeAPIID(userId), () -> identityAPI.getUser(userId)); }
}
