// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.ProfileAPI;
import org.telnevio.engine.profile.Profile;
import org.telnevio.engine.profile.ProfileNotFoundException;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileEngineClient {

    private final ProfileAPI profileAPI;

    protected ProfileEngineClient(final ProfileAPI profileAPI) {
        this.profileAPI = profileAPI;
    }

    public Profile getProfile(final long id) {
        try {
            return profileAPI.getProfile(id);
        } catch (final ProfileNotFoundException e) {
            throw new APIItemNotFoundException("profile", APIID.makeAPIID(id));
        }
    }

    public SearchResult<Profile> searchProfiles(final SearchOptions options) {
        try {
            return profileAPI.searchProfiles(options);
        } catch (final Exception e) {
            throw new APIException("Error when searching profiles", e);
        }
    }
}
