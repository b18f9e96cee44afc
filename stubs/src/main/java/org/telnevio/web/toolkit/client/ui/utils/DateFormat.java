// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.ui.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormat {

    private static final String[] SQL_FORMATS = { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

    private DateFormat() {
    }

    public static long sqlToLong(final String sqlDate) {
        final String value = sqlDate.trim();
        for (final String format : SQL_FORMATS) {
            final ParsePosition position = new ParsePosition(0);
            final SimpleDateFormat parser = new SimpleDateFormat(format);
            parser.setLenient(false);
            final Date date = parser.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date.getTime();
            }
        }
        throw new IllegalArgumentException("Not a SQL date: " + sqlDate);
    }
}
