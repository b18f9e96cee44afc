// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.ProfileAPI;

public class ProfileEngineClient {
    protected ProfileEngineClient(ProfileAPI profileAPI) {
    }
}
