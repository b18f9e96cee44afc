// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.ProfileAPI;
import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.engine.profile.ProfileEntryNotFoundException;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileEntryEngineClient {

    private final ProfileAPI profileAPI;

    public ProfileEntryEngineClient(final ProfileAPI profileAPI) {
        this.profileAPI = profileAPI;
    }

    public ProfileEntry getProfileEntry(final long id) {
        try {
            return profileAPI.getProfileEntry(id);
        } catch (final ProfileEntryNotFoundException e) {
            throw new APIItemNotFoundException("profileEntry", APIID.makeAPIID(id));
        }
    }

    public SearchResult<ProfileEntry> searchProfileEntries(final SearchOptions options) {
        try {
            return profileAPI.searchProfileEntries(options);
        } catch (final Exception e) {
            throw new APIException("Error when searching profile entries", e);
        }
    }
}
