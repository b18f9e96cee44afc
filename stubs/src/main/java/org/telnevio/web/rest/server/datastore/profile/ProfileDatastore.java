// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile;

import java.util.Map;

import org.telnevio.engine.profile.Profile;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.portal.profile.ProfileItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.rest.server.engineclient.EngineClientFactory;
import org.telnevio.web.rest.server.engineclient.ProfileEngineClient;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileDatastore extends CommonDatastore<ProfileItem, Profile> implements DatastoreHasGet<ProfileItem>, DatastoreHasSearch<ProfileItem> {

    private static final Map<String, String> SEARCH_FIELDS = searchFields("is_default", "default", "updatedBy", "lastUpdatedBy");

    public ProfileDatastore(final APISession engineSession) {
        super(engineSession);
    }

    private ProfileEngineClient getClient() {
        return new EngineClientFactory(new EngineAPIAccessor(getEngineSession())).createProfileEngineClient();
    }

    @Override
    protected ProfileItem convertEngineToConsoleItem(final Profile item) {
        return new ProfileItemConverter().convert(item);
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return SEARCH_FIELDS;
    }

    @Override
    public ProfileItem get(final APIID id) {
        return convertEngineToConsoleItem(getClient().getProfile(id.toLong()));
    }

    @Override
    public ItemSearchResult<ProfileItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<Profile> result = getClient().searchProfiles(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters).done());
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }
}
