// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.util;

import java.util.Map;

public final class MapUtil {

    public static boolean isBlank(Map<String, String> map, String key) { return map == null || StringUtil.isBlank(map.get(key)); }

    public static String getValue(Map<String, String> map, String key, String defaultValue) {
        String value = map == null ? null : map.get(key);
        return value == null ? defaultValue : value;
    }
}
