// Stand-in for the process engine.
package org.telnevio.engine.identity.impl;

import org.telnevio.engine.identity.User;

public class UserImpl extends User {
    public UserImpl(long id, String userName, String password) { super(id, userName, password); }
}
