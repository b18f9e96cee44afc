// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework;

import org.telnevio.web.rest.server.framework.api.*;
import javax.servlet.http.*;
import java.util.*;
import java.util.function.*;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.IItem;

@SuppressWarnings("unchecked")
public abstract class API<ITEM extends IItem> {

    private HttpServletRequest caller;
    private Object datastore;
    private final Map<String, Consumer<IItem>> deployers = new LinkedHashMap<>();

    public void setCaller(HttpServletRequest caller) { this.caller = caller; }

    protected HttpSession getHttpSession() { return caller == null ? null : caller.getSession(); }

    protected APISession getEngineSession() {
        HttpSession session = getHttpSession();
        return session == null ? null : (APISession) session.getAttribute("apiSession");
    }

    protected Object defineDefaultDatastore() { return null; }

    private <D> D datastore(Class<D> type) {
        if (datastore == null) {
            datastore = defineDefaultDatastore();
        }
        if (!type.isInstance(datastore)) {
            throw new APIException(getClass().getSimpleName() + " has no datastore implementing " + type.getSimpleName());
        }
        return type.cast(datastore);
    }

    public ITEM add(ITEM item) { return (ITEM) datastore(DatastoreHasAdd.class).add(item); }

    public ITEM get(APIID id) { return (ITEM) datastore(DatastoreHasGet.class).get(id); }

    public ItemSearchResult<ITEM> search(int page, int resultsByPage, String search, String orders, Map<String, String> filters) {
        return datastore(DatastoreHasSearch.class).search(page, resultsByPage, search, orders, filters);
    }

    public ITEM update(APIID id, Map<String, String> attributes) { return (ITEM) datastore(DatastoreHasUpdate.class).update(id, attributes); }

    public void delete(List<APIID> ids) { datastore(DatastoreHasDelete.class).delete(ids); }

    protected void checkDatas(Map<String, String> attributes) {
    }

    protected void checkDatasForAdd(Map<String, String> attributes) {
    }

    protected void addDeployer(Deployer deployer) { deployers.put(deployer.getDeployedAttribute(), deployer::deployIn); }

    protected void addDeployer(String attribute, Function<APIID, ? extends IItem> getter) {
        deployers.put(attribute, item -> {
            APIID id = APIID.makeAPIID(item.getAttributeValue(attribute));
            try {
                IItem deployed = id == null ? null : getter.apply(id);
                if (deployed != null) {
                    item.setDeploy(attribute, deployed);
                }
            } catch (APIItemNotFoundException e) {
                // an item that no longer exists stays undeployed: its id is kept
            }
        });
    }

    protected void fillDeploys(ITEM item, List<String> deploys) {
        deploys.stream().map(deployers::get).filter(Objects::nonNull).forEach(deployer -> deployer.accept(item));
    }

    public final ITEM runAdd(ITEM item) {
        checkDatasForAdd(item.getAttributes());
        return add(item);
    }

    public final ITEM runUpdate(APIID id, Map<String, String> attributes) {
        checkDatas(attributes);
        return update(id, attributes);
    }

    public final ITEM runGet(APIID id, List<String> deploys) {
        ITEM item = get(id);
        if (item != null) {
            fillDeploys(item, deploys);
        }
        return item;
    }

    public final ItemSearchResult<ITEM> runSearch(int page, int resultsByPage, String search, String orders, Map<String, String> filters,
            List<String> deploys) {
        ItemSearchResult<ITEM> result = search(page, resultsByPage, search, orders, filters);
        result.getResults().forEach(item -> fillDeploys(item, deploys));
        return result;
    }
}
