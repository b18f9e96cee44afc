// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile.entry;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.engine.search.*;
import java.util.Map;
import org.telnevio.engine.api.ProfileAPI;
import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileEntryDatastore extends CommonDatastore<ProfileEntryItem, ProfileEntry> implements DatastoreHasGet<ProfileEntryItem>,
        DatastoreHasSearch<ProfileEntryItem> {

    public ProfileEntryDatastore(APISession engineSession) {
        super(engineSession, searchFields("profile_id", "profileId", "parent_id", "parentId", "isCustom", "custom"));
    }

    private ProfileAPI getProfileAPI() { return new EngineAPIAccessor(getEngineSession()).getProfileAPI(); }

    @Override
    protected ProfileEntryItem convertEngineToConsoleItem(ProfileEntry item) { return new ProfileEntryItemConverter().convert(item); }

    @Override
    public ProfileEntryItem get(APIID id) { return fetch("profileEntry", id, getProfileAPI()::getProfileEntry); }

    @Override
    protected SearchResult<ProfileEntry> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProfileAPI().searchProfileEntries(builder.done());
    }
}
