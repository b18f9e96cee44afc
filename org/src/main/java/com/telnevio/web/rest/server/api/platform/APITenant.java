/*
 * Each call reads the platform session from the HTTP session and reaches the engine two ways.
 * Writes (create, update, delete) go through APITenantUtils with that session. Reads (get, search)
 * go through a PlatformAPI obtained from the session and map each Tenant to an Item with convert.
 * add and update both finish by reading the tenant back through get, so callers receive the
 * engine's current state and not the submitted attributes.
 */
package com.telnevio.web.rest.server.api.platform;

import com.telnevio.engine.api.PlatformAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.engine.platform.Tenant;
import org.telnevio.engine.platform.TenantNotFoundException;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.PlatformSession;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasDelete;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.common.util.StringUtil;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Tenants of the platform, managed with the platform session (the servlet refuses the route without one): add, update
 * (given fields and state), delete, get, search.
 */
public class APITenant extends API<Item>
        implements APIHasAdd<Item>, APIHasGet<Item>, APIHasSearch<Item>, APIHasUpdate<Item>, APIHasDelete {

    /**
     * Reads the session attribute "platformSession" and casts it; a value of another type fails
     * with ClassCastException.
     */
    private PlatformSession session() {
        return (PlatformSession) getHttpSession().getAttribute("platformSession");
    }

    /**
     * Any failure to get the platform API, whatever its type, is rethrown as an APIException.
     */
    private PlatformAPI platformAPI() {
        try {
            return PlatformAPIAccessor.getPlatformAPI(session());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    protected void checkDatasForAdd(final Map<String, String> attributes) {
        // All three are required; a null, empty or blank value throws with that attribute's name.
        for (final String name : new String[] { "name", "username", "password" }) {
            if (StringUtil.isBlank(attributes.get(name))) {
                throw new APIAttributeMissingException(name);
            }
        }
    }

    @Override
    public Item add(final Item item) {
        final Map<String, String> a = item.getAttributes();
        // Optional fields such as description and iconPath are passed as null when absent.
        final long id = APITenantUtils.createTenant(session(), a.get("name"), a.get("description"), a.get("username"),
                a.get("password"), a.get("iconPath"), new BonitaHomeFolderAccessor());
        // A negative id is how createTenant reports failure here; zero and above count as success.
        if (id < 0) {
            throw new APIException("Can't create tenant <" + a.get("name") + ">");
        }
        // Both folder getters are called for the new id and their results dropped, so whatever
        // they do happens before the tenant is read back.
        WebBonitaConstantsUtils.getInstance(id).getTempFolder();
        WebBonitaConstantsUtils.getInstance(id).getConfFolder();
        // The new tenant is reloaded so the response carries engine values such as state and
        // creationDate.
        return get(APIID.makeAPIID(id));
    }

    @Override
    public Item update(final APIID id, final Map<String, String> a) {
        // Every field, state included, is read from the map and passed on, null where the request
        // left it out.
        APITenantUtils.updateTenant(session(), id.toLong(), a.get("name"), a.get("description"), a.get("username"),
                a.get("password"), a.get("iconPath"), a.get("state"), new BonitaHomeFolderAccessor());
        return get(id);
    }

    @Override
    public void delete(final List<APIID> ids) {
        // Ids are passed to deleteTenants as strings, in the order given.
        final List<String> tenantIds = new ArrayList<>();
        for (final APIID id : ids) {
            tenantIds.add(id.toString());
        }
        APITenantUtils.deleteTenants(session(), tenantIds);
    }

    @Override
    public Item get(final APIID id) {
        try {
            return convert(platformAPI().getTenantById(id.toLong()));
        } catch (final TenantNotFoundException e) {
            // An unknown id becomes a not-found error naming "tenant" and the id, instead of a
            // generic failure.
            throw new APIItemNotFoundException("tenant", id);
        }
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders, search);
        // Filter keys and values go to the engine unchanged, so they must be the engine's tenant
        // field names.
        filters.forEach(builder::filter);
        final SearchResult<Tenant> tenants = platformAPI().searchTenants(builder.done());
        final List<Item> items = new ArrayList<>();
        for (final Tenant tenant : tenants.getResult()) {
            items.add(convert(tenant));
        }
        // The total is the engine's full count, not the size of this page.
        return new ItemSearchResult<>(page, resultsByPage, tenants.getCount(), items);
    }

    /**
     * The item id is the engine tenant id; state and creationDate are copied as the engine returns
     * them.
     */
    private Item convert(final Tenant tenant) {
        final Item item = new Item();
        item.setId(tenant.getId());
        item.setAttribute("name", tenant.getName());
        item.setAttribute("description", tenant.getDescription());
        item.setAttribute("state", tenant.getState());
        item.setAttribute("iconName", tenant.getIconName());
        item.setAttribute("creationDate", tenant.getCreationDate());
        item.setAttribute("defaultTenant", tenant.isDefaultTenant());
        return item;
    }
}
