// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.util;

public final class StringUtil {

    public static boolean isBlank(String value) { return value == null || value.trim().isEmpty(); }
}
