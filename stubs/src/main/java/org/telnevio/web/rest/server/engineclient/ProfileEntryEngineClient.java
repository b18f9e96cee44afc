// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.ProfileAPI;
import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileEntryEngineClient {

    private final ProfileAPI profileAPI;

    public ProfileEntryEngineClient(ProfileAPI profileAPI) { this.profileAPI = profileAPI; }

    public ProfileEntry getProfileEntry(long id) {
        return EngineAPIAccessor.find("profileEntry", APIID.makeAPIID(id), () -> profileAPI.getProfileEntry(id));
    }
}
