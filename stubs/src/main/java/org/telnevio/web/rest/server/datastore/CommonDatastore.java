// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore;

import org.telnevio.engine.api.*;
import org.telnevio.engine.search.*;
import java.util.*;
import java.util.stream.Collectors;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.toolkit.client.common.util.StringUtil;
import org.telnevio.web.toolkit.client.data.APIID;

public abstract class CommonDatastore<C, E> {

    private final APISession engineSession;
    // console attribute -> engine search field; a null field is a filter read by the datastore itself
    private final Map<String, String> searchFields;

    public CommonDatastore(APISession engineSession) { this(engineSession, Collections.emptyMap()); }

    protected CommonDatastore(APISession engineSession, Map<String, String> searchFields) {
        this.engineSession = engineSession;
        this.searchFields = searchFields;
    }

    protected APISession getEngineSession() { return engineSession; }

    protected ProcessAPI getProcessAPI() {
        try {
            return TenantAPIAccessor.getProcessAPI(engineSession);
        } catch (Exception e) {
            throw new APIException(e);
        }
    }

    protected abstract C convertEngineToConsoleItem(E item);

    protected List<C> convertEngineToConsoleItemsList(List<? extends E> items) {
        return items.stream().map(this::convertEngineToConsoleItem).collect(Collectors.toList());
    }

    protected static Map<String, String> searchFields(String... consoleThenEngine) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < consoleThenEngine.length; i += 2) {
            fields.put(consoleThenEngine[i], consoleThenEngine[i + 1]);
        }
        return Collections.unmodifiableMap(fields);
    }

    private String toEngineField(String consoleName) { return searchFields.getOrDefault(consoleName, consoleName); }

    protected interface Lookup<T> {
        T get(long id) throws NotFoundException;
    }

    protected C fetch(String resource, APIID id, Lookup<? extends E> lookup) {
        try {
            return convertEngineToConsoleItem(lookup.get(id.toLong()));
        } catch (NotFoundException e) {
            throw new APIItemNotFoundException(resource, id);
        }
    }

    protected SearchResult<? extends E> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        throw new APIException(getClass().getSimpleName() + " has no search");
    }

    public ItemSearchResult<C> search(int page, int resultsByPage, String search, String orders, Map<String, String> filters) {
        SearchOptionsBuilder builder = makeSearchOptionBuilder(page, resultsByPage, search, orders, filters);
        SearchResult<? extends E> result;
        try {
            result = runSearch(builder, filters);
        } catch (Exception e) {
            throw new APIException(e);
        }
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }

    protected SearchOptionsBuilder makeSearchOptionBuilder(int page, int resultsByPage, String search, String orders, Map<String, String> filters) {
        StringJoiner engineOrders = new StringJoiner(",");
        for (String order : orders == null ? new String[0] : orders.split(",")) {
            String[] parts = order.trim().split("\\s+", 2);
            String field = toEngineField(parts[0]);
            if (!StringUtil.isBlank(field)) {
                engineOrders.add(parts.length > 1 ? field + " " + parts[1] : field);
            }
        }
        SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, engineOrders.toString(), search);
        for (String name : filters == null ? Collections.<String> emptySet() : filters.keySet()) {
            if (toEngineField(name) != null) {
                addStringFilterToSearchBuilder(filters, builder, name, toEngineField(name));
            }
        }
        return builder;
    }

    protected void addStringFilterToSearchBuilder(Map<String, String> filters, SearchOptionsBuilder builder, String consoleName, String engineName) {
        if (filters != null && !StringUtil.isBlank(filters.get(consoleName))) {
            builder.filter(engineName, filters.get(consoleName));
        }
    }
}
