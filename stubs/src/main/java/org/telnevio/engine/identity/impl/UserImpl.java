// Stand-in for the process engine.
package org.telnevio.engine.identity.impl;

import org.telnevio.engine.identity.User;

public class UserImpl extends User {

    public UserImpl(final long id, final String userName, final String password) {
        super(id, userName, password);
    }
}
