// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.identity.User;
import org.telnevio.engine.identity.UserNotFoundException;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.session.APISession;

public class IdentityAPI extends EngineApi {

    public IdentityAPI(final APISession session) {
        super(session);
    }

    public User getUser(final long id) throws UserNotFoundException {
        return found(t().users, u -> u.getId() == id, () -> new UserNotFoundException("User " + id + " not found"));
    }

    public User getUserByUserName(final String userName) throws UserNotFoundException {
        return found(t().users, u -> u.getUserName().equals(userName), () -> new UserNotFoundException("User " + userName + " not found"));
    }
}
