// Stand-in for the process engine.
package org.telnevio.engine.session;

import java.io.Serializable;

public class PlatformSession implements Serializable {
    private final long id;
    private final String userName;

    public PlatformSession(long id, String userName) {
        this.id = id;
        this.userName = userName;
    }

    public long getId() { return id; }
}
