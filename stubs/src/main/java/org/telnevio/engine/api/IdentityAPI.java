// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.identity.*;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.session.APISession;

public class IdentityAPI extends EngineApi {
    public IdentityAPI(APISession session) { super(session); }

    public User getUser(long id) throws UserNotFoundException {
        return found(t().users, u -> u.getId() == id, () -> new UserNotFoundException("User " + id + " not found"));
    }
}
