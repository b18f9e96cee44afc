// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.application;

import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.engine.business.application.*;
import org.telnevio.engine.api.*;
import org.telnevio.engine.search.*;
import java.util.Map;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ApplicationDataStore extends CommonDatastore<Item, Application> implements DatastoreHasGet<Item>, DatastoreHasSearch<Item> {

    public ApplicationDataStore(APISession engineSession) { super(engineSession); }

    protected ApplicationAPI getApplicationAPI() {
        try {
            return TenantAPIAccessor.getApplicationAPI(getEngineSession());
        } catch (Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    protected Item convertEngineToConsoleItem(Application application) {
        Item item = new Item();
        item.setId(application.getId());
        item.setAttribute("token", application.getToken());
        item.setAttribute("displayName", application.getDisplayName());
        item.setAttribute("version", application.getVersion());
        item.setAttribute("description", application.getDescription());
        item.setAttribute("profileId", application.getProfileId());
        item.setAttribute("homePageId", application.getHomePageId());
        item.setAttribute("createdBy", application.getCreatedBy());
        item.setAttribute("creationDate", application.getCreationDate());
        return item;
    }

    @Override
    public Item get(APIID id) { return fetch("application", id, getApplicationAPI()::getApplication); }

    @Override
    protected SearchResult<Application> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getApplicationAPI().searchApplications(builder.done());
    }
}
