// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.ui.utils;

import java.text.*;
import java.util.Date;

public final class DateFormat {

    public static long sqlToLong(String sqlDate) {
        String value = sqlDate.trim();
        for (String format : new String[] { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" }) {
            ParsePosition position = new ParsePosition(0);
            SimpleDateFormat parser = new SimpleDateFormat(format);
            parser.setLenient(false);
            Date date = parser.parse(value, position);
            if (date != null && position.getIndex() == value.length()) return date.getTime();
        }
        throw new IllegalArgumentException("Not a SQL date: " + sqlDate);
    }
}
