// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.application;

import java.util.Map;

import org.telnevio.engine.api.ApplicationAPI;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.business.application.Application;
import org.telnevio.engine.business.application.ApplicationNotFoundException;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ApplicationDataStore extends CommonDatastore<Item, Application> implements DatastoreHasGet<Item>, DatastoreHasSearch<Item> {

    public ApplicationDataStore(final APISession engineSession) {
        super(engineSession);
    }

    protected ApplicationAPI getApplicationAPI() {
        try {
            return TenantAPIAccessor.getApplicationAPI(getEngineSession());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    protected Item convertEngineToConsoleItem(final Application application) {
        final Item item = new Item();
        item.setId(application.getId());
        item.setAttribute("token", application.getToken());
        item.setAttribute("displayName", application.getDisplayName());
        item.setAttribute("version", application.getVersion());
        item.setAttribute("description", application.getDescription());
        item.setAttribute("iconPath", application.getIconPath());
        item.setAttribute("state", application.getState());
        item.setAttribute("profileId", application.getProfileId());
        item.setAttribute("homePageId", application.getHomePageId());
        item.setAttribute("layoutId", application.getLayoutId());
        item.setAttribute("themeId", application.getThemeId());
        item.setAttribute("createdBy", application.getCreatedBy());
        item.setAttribute("creationDate", application.getCreationDate());
        item.setAttribute("updatedBy", application.getUpdatedBy());
        item.setAttribute("lastUpdateDate", application.getLastUpdateDate());
        return item;
    }

    @Override
    public Item get(final APIID id) {
        try {
            return convertEngineToConsoleItem(getApplicationAPI().getApplication(id.toLong()));
        } catch (final ApplicationNotFoundException e) {
            throw new APIItemNotFoundException("application", id);
        }
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<Application> result;
        try {
            result = getApplicationAPI().searchApplications(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters).done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }
}
