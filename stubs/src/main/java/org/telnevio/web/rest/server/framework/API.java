// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.framework.api.DatastoreHasAdd;
import org.telnevio.web.rest.server.framework.api.DatastoreHasDelete;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.api.DatastoreHasUpdate;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.IItem;

public abstract class API<ITEM extends IItem> {

    private HttpServletRequest caller;

    private Object datastore;

    private final Map<String, Deployer> deployers = new LinkedHashMap<>();

    public void setCaller(final HttpServletRequest caller) {
        this.caller = caller;
    }

    protected HttpSession getHttpSession() {
        return caller == null ? null : caller.getSession();
    }

    protected APISession getEngineSession() {
        final HttpSession session = getHttpSession();
        return session == null ? null : (APISession) session.getAttribute("apiSession");
    }

    protected Object defineDefaultDatastore() {
        return null;
    }

    @SuppressWarnings("unchecked")
    private <D> D getDatastore(final Class<?> type) {
        if (datastore == null) {
            datastore = defineDefaultDatastore();
        }
        if (!type.isInstance(datastore)) {
            throw new APIException(getClass().getSimpleName() + " has no datastore implementing " + type.getSimpleName());
        }
        return (D) datastore;
    }

    public ITEM add(final ITEM item) {
        return this.<DatastoreHasAdd<ITEM>> getDatastore(DatastoreHasAdd.class).add(item);
    }

    public ITEM get(final APIID id) {
        return this.<DatastoreHasGet<ITEM>> getDatastore(DatastoreHasGet.class).get(id);
    }

    public ItemSearchResult<ITEM> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        return this.<DatastoreHasSearch<ITEM>> getDatastore(DatastoreHasSearch.class).search(page, resultsByPage, search, orders, filters);
    }

    public ITEM update(final APIID id, final Map<String, String> attributes) {
        return this.<DatastoreHasUpdate<ITEM>> getDatastore(DatastoreHasUpdate.class).update(id, attributes);
    }

    public void delete(final List<APIID> ids) {
        this.<DatastoreHasDelete> getDatastore(DatastoreHasDelete.class).delete(ids);
    }

    protected void checkDatas(final Map<String, String> attributes) {
    }

    protected void checkDatasForAdd(final Map<String, String> attributes) {
    }

    protected void addDeployer(final Deployer deployer) {
        deployers.put(deployer.getDeployedAttribute(), deployer);
    }

    protected void fillDeploys(final ITEM item, final List<String> deploys) {
        for (final String attribute : deploys) {
            final Deployer deployer = deployers.get(attribute);
            if (deployer != null) {
                deployer.deployIn(item);
            }
        }
    }

    public final ITEM runAdd(final ITEM item) {
        checkDatasForAdd(item.getAttributes());
        return add(item);
    }

    public final ITEM runUpdate(final APIID id, final Map<String, String> attributes) {
        checkDatas(attributes);
        return update(id, attributes);
    }

    public final ITEM runGet(final APIID id, final List<String> deploys) {
        final ITEM item = get(id);
        if (item != null) {
            fillDeploys(item, deploys);
        }
        return item;
    }

    public final ItemSearchResult<ITEM> runSearch(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters, final List<String> deploys) {
        final ItemSearchResult<ITEM> result = search(page, resultsByPage, search, orders, filters);
        for (final ITEM item : result.getResults()) {
            fillDeploys(item, deploys);
        }
        return result;
    }
}
