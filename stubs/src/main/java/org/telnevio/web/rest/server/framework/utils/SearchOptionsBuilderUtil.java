// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.utils;

import org.telnevio.engine.search.Order;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.web.toolkit.client.common.util.StringUtil;

public final class SearchOptionsBuilderUtil {

    private SearchOptionsBuilderUtil() {
    }

    public static SearchOptionsBuilder buildSearchOptions(final int page, final int resultsByPage, final String orders, final String search) {
        final SearchOptionsBuilder builder = new SearchOptionsBuilder(page * resultsByPage, resultsByPage);
        if (!StringUtil.isBlank(orders)) {
            for (final String order : orders.split(",")) {
                final String[] parts = order.trim().split("\\s+");
                if (!parts[0].isEmpty()) {
                    builder.sort(parts[0], parts.length > 1 && "DESC".equalsIgnoreCase(parts[1]) ? Order.DESC : Order.ASC);
                }
            }
        }
        if (!StringUtil.isBlank(search)) {
            builder.searchTerm(search);
        }
        return builder;
    }
}
