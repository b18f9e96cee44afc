// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.platform.LoginException;
import org.telnevio.engine.session.PlatformSession;

public class PlatformLoginAPI {
    public PlatformSession login(String userName, String password) throws LoginException {
        return EngineState.get().platformLogin(userName, password);
    }
}
