// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile.entry;

import java.util.Map;

import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.rest.server.engineclient.ProfileEntryEngineClient;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.data.APIID;

public class ProfileEntryDatastore extends CommonDatastore<ProfileEntryItem, ProfileEntry> implements DatastoreHasGet<ProfileEntryItem>,
        DatastoreHasSearch<ProfileEntryItem> {

    private static final Map<String, String> SEARCH_FIELDS = searchFields("profile_id", "profileId", "parent_id", "parentId", "isCustom", "custom");

    public ProfileEntryDatastore(final APISession engineSession) {
        super(engineSession);
    }

    private ProfileEntryEngineClient getClient() {
        return new ProfileEntryEngineClient(new EngineAPIAccessor(getEngineSession()).getProfileAPI());
    }

    @Override
    protected ProfileEntryItem convertEngineToConsoleItem(final ProfileEntry item) {
        return new ProfileEntryItemConverter().convert(item);
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return SEARCH_FIELDS;
    }

    @Override
    public ProfileEntryItem get(final APIID id) {
        return convertEngineToConsoleItem(getClient().getProfileEntry(id.toLong()));
    }

    @Override
    public ItemSearchResult<ProfileEntryItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<ProfileEntry> result = getClient().searchProfileEntries(
                makeSearchOptionBuilder(page, resultsByPage, search, orders, filters).done());
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }
}
