package com.telnevio.web.rest.server.api.platform;

import com.telnevio.engine.api.PlatformAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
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
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Tenants of the platform, managed with the platform session: add, update (given fields and state), delete, get, search.
 */
public class APITenant extends API<Item>
        implements APIHasAdd<Item>, APIHasGet<Item>, APIHasSearch<Item>, APIHasUpdate<Item>, APIHasDelete {

    public static final String ATTRIBUTE_NAME = "name";

    public static final String ATTRIBUTE_DESCRIPTION = "description";

    public static final String ATTRIBUTE_USERNAME = "username";

    public static final String ATTRIBUTE_PASSWORD = "password";

    public static final String ATTRIBUTE_ICON_PATH = "iconPath";

    public static final String ATTRIBUTE_STATE = "state";

    private PlatformSession getPlatformSession() {
        final PlatformSession session = getHttpSession() == null ? null
                : (PlatformSession) getHttpSession().getAttribute("platformSession");
        if (session == null) {
            throw new APIForbiddenException("A platform session is needed to manage tenants");
        }
        return session;
    }

    private PlatformAPI getPlatformAPI() {
        try {
            return PlatformAPIAccessor.getPlatformAPI(getPlatformSession());
        } catch (final BonitaHomeNotSetException | ServerAPIException | UnknownAPITypeException e) {
            throw new APIException(e);
        }
    }

    @Override
    protected void checkDatasForAdd(final Map<String, String> attributes) {
        for (final String required : new String[] { ATTRIBUTE_NAME, ATTRIBUTE_USERNAME, ATTRIBUTE_PASSWORD }) {
            final String value = attributes.get(required);
            if (value == null || value.isEmpty()) {
                throw new APIAttributeMissingException(required);
            }
        }
    }

    @Override
    public Item add(final Item item) {
        final long tenantId = APITenantUtils.createTenant(getPlatformSession(), item.getAttributeValue(ATTRIBUTE_NAME),
                item.getAttributeValue(ATTRIBUTE_DESCRIPTION), item.getAttributeValue(ATTRIBUTE_USERNAME),
                item.getAttributeValue(ATTRIBUTE_PASSWORD), item.getAttributeValue(ATTRIBUTE_ICON_PATH),
                new BonitaHomeFolderAccessor());
        if (tenantId < 0) {
            throw new APIException("Can't create tenant <" + item.getAttributeValue(ATTRIBUTE_NAME) + ">");
        }
        return get(APIID.makeAPIID(tenantId));
    }

    @Override
    public Item update(final APIID id, final Map<String, String> attributes) {
        APITenantUtils.updateTenant(getPlatformSession(), id.toLong(), attributes.get(ATTRIBUTE_NAME),
                attributes.get(ATTRIBUTE_DESCRIPTION), attributes.get(ATTRIBUTE_USERNAME), attributes.get(ATTRIBUTE_PASSWORD),
                attributes.get(ATTRIBUTE_ICON_PATH), attributes.get(ATTRIBUTE_STATE), new BonitaHomeFolderAccessor());
        return get(id);
    }

    @Override
    public void delete(final List<APIID> ids) {
        final List<String> tenantIds = new ArrayList<>();
        for (final APIID id : ids) {
            tenantIds.add(id.toString());
        }
        APITenantUtils.deleteTenants(getPlatformSession(), tenantIds);
    }

    @Override
    public Item get(final APIID id) {
        try {
            return convert(getPlatformAPI().getTenantById(id.toLong()));
        } catch (final TenantNotFoundException e) {
            throw new APIItemNotFoundException("tenant", id);
        }
    }

    @Override
    public ItemSearchResult<Item> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders, search);
        if (filters != null) {
            for (final Map.Entry<String, String> filter : filters.entrySet()) {
                builder.filter(filter.getKey(), filter.getValue());
            }
        }
        final SearchResult<Tenant> tenants = getPlatformAPI().searchTenants(builder.done());
        final List<Item> items = new ArrayList<>();
        for (final Tenant tenant : tenants.getResult()) {
            items.add(convert(tenant));
        }
        return new ItemSearchResult<>(page, resultsByPage, tenants.getCount(), items);
    }

    private Item convert(final Tenant tenant) {
        final Item item = new Item();
        item.setId(tenant.getId());
        item.setAttribute(ATTRIBUTE_NAME, tenant.getName());
        item.setAttribute(ATTRIBUTE_DESCRIPTION, tenant.getDescription());
        item.setAttribute(ATTRIBUTE_STATE, tenant.getState());
        item.setAttribute("iconName", tenant.getIconName());
        item.setAttribute(ATTRIBUTE_ICON_PATH, tenant.getIconPath());
        item.setAttribute("creationDate", tenant.getCreationDate());
        item.setAttribute("defaultTenant", tenant.isDefaultTenant());
        return item;
    }
}
