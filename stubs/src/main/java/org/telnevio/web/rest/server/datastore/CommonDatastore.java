// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.util.StringUtil;

public abstract class CommonDatastore<C, E> {

    private final APISession engineSession;

    public CommonDatastore(final APISession engineSession) {
        this.engineSession = engineSession;
    }

    protected APISession getEngineSession() {
        return engineSession;
    }

    protected ProcessAPI getProcessAPI() {
        try {
            return TenantAPIAccessor.getProcessAPI(engineSession);
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    protected abstract C convertEngineToConsoleItem(E item);

    protected List<C> convertEngineToConsoleItemsList(final List<? extends E> items) {
        final List<C> result = new ArrayList<>();
        for (final E item : items) {
            result.add(convertEngineToConsoleItem(item));
        }
        return result;
    }

    // console attribute -> engine search field; a null field is a filter read by the datastore itself
    protected Map<String, String> defineSearchFields() {
        return Collections.emptyMap();
    }

    protected static Map<String, String> searchFields(final String... consoleThenEngine) {
        final Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < consoleThenEngine.length; i += 2) {
            fields.put(consoleThenEngine[i], consoleThenEngine[i + 1]);
        }
        return Collections.unmodifiableMap(fields);
    }

    private String toEngineField(final String consoleName) {
        final Map<String, String> fields = defineSearchFields();
        return fields.containsKey(consoleName) ? fields.get(consoleName) : consoleName;
    }

    protected SearchOptionsBuilder makeSearchOptionBuilder(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final StringBuilder engineOrders = new StringBuilder();
        if (!StringUtil.isBlank(orders)) {
            for (final String order : orders.split(",")) {
                final String[] parts = order.trim().split("\\s+", 2);
                final String field = toEngineField(parts[0]);
                if (field != null && !field.isEmpty()) {
                    engineOrders.append(engineOrders.length() == 0 ? "" : ",").append(field).append(parts.length > 1 ? " " + parts[1] : "");
                }
            }
        }
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, engineOrders.toString(), search);
        if (filters != null) {
            for (final String name : filters.keySet()) {
                final String field = toEngineField(name);
                if (field != null) {
                    addStringFilterToSearchBuilder(filters, builder, name, field);
                }
            }
        }
        return builder;
    }

    protected void addStringFilterToSearchBuilder(final Map<String, String> filters, final SearchOptionsBuilder builder, final String consoleName,
            final String engineName) {
        if (filters != null && !StringUtil.isBlank(filters.get(consoleName))) {
            builder.filter(engineName, filters.get(consoleName));
        }
    }
}
