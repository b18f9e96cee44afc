// Stand-in for the process engine.
package org.telnevio.engine.session;

import java.io.Serializable;

public class PlatformSession implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;

    private final String userName;

    public PlatformSession(final long id, final String userName) {
        this.id = id;
        this.userName = userName;
    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
