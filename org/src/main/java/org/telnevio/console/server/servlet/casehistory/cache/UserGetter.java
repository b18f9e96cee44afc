/*
 * Resolves a user id to a User through the engine client, except that ids of zero or below yield a
 * locally built placeholder user.
 */
package org.telnevio.console.server.servlet.casehistory.cache;

import org.telnevio.engine.identity.User;
import org.telnevio.engine.identity.impl.UserImpl;
import org.telnevio.web.rest.server.engineclient.UserEngineClient;

public class UserGetter implements Getter<Long,User> {

    private UserEngineClient userEngineClient;

    public UserGetter(UserEngineClient userEngineClient) {
        this.userEngineClient = userEngineClient;
    }

    public User get(Long userId) {
        // A non-positive id such as 0 or -1 never reaches the client; it gets a user with first
        // name System and an empty last name.
        if (userId <= 0) {
            UserImpl userImpl = new UserImpl(userId, "", "");
            userImpl.setFirstName("System");
            userImpl.setLastName("");
            return userImpl;
        } else {
            return userEngineClient.get(userId);
        }
    }
}
