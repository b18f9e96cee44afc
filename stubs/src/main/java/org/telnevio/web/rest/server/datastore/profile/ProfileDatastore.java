// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.engine.search.*;
import java.util.Map;
import org.telnevio.engine.api.ProfileAPI;
import org.telnevio.engine.profile.Profile;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.portal.profile.ProfileItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileDatastore extends CommonDatastore<ProfileItem, Profile> implements DatastoreHasGet<ProfileItem>, DatastoreHasSearch<ProfileItem> {

    public ProfileDatastore(APISession engineSession) {
        super(engineSession, searchFields("is_default", "default", "updatedBy", "lastUpdatedBy"));
    }

    private ProfileAPI getProfileAPI() { return new EngineAPIAccessor(getEngineSession()).getProfileAPI(); }

    @Override
    protected ProfileItem convertEngineToConsoleItem(Profile item) { return new ProfileItemConverter().convert(item); }

    @Override
    public ProfileItem get(APIID id) { return fetch("profile", id, getProfileAPI()::getProfile); }

    @Override
    protected SearchResult<Profile> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProfileAPI().searchProfiles(builder.done());
    }
}
