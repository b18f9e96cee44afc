// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.utils;

import org.telnevio.engine.search.*;
import org.telnevio.web.toolkit.client.common.util.StringUtil;

public final class SearchOptionsBuilderUtil {

    public static SearchOptionsBuilder buildSearchOptions(int page, int resultsByPage, String orders, String search) {
        SearchOptionsBuilder builder = new SearchOptionsBuilder(page * resultsByPage, resultsByPage);
        for (String order : StringUtil.isBlank(orders) ? new String[0] : orders.split(",")) {
            String[] parts = order.trim().split("\\s+");
            if (!parts[0].isEmpty()) {
                builder.sort(parts[0], parts.length > 1 && "DESC".equalsIgnoreCase(parts[1]) ? Order.DESC : Order.ASC);
            }
        }
        if (!StringUtil.isBlank(search)) {
            builder.searchTerm(search);
        }
        return builder;
    }
}
