// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.IdentityAPI;
import org.telnevio.engine.identity.User;
import org.telnevio.engine.identity.UserNotFoundException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class UserEngineClient {

    private final IdentityAPI identityAPI;

    protected UserEngineClient(final IdentityAPI identityAPI) {
        this.identityAPI = identityAPI;
    }

    public User get(final long userId) {
        try {
            return identityAPI.getUser(userId);
        } catch (final UserNotFoundException e) {
            throw new APIItemNotFoundException("user", APIID.makeAPIID(userId));
        }
    }
}
