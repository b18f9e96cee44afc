// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.util;

import java.util.Map;

public final class MapUtil {

    private MapUtil() {
    }

    public static boolean isBlank(final Map<String, String> map, final String key) {
        return map == null || StringUtil.isBlank(map.get(key));
    }

    public static String getValue(final Map<String, String> map, final String key, final String defaultValue) {
        final String value = map == null ? null : map.get(key);
        return value == null ? defaultValue : value;
    }
}
