// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isBlank(final String value) {
        return value == null || value.trim().isEmpty();
    }
}
