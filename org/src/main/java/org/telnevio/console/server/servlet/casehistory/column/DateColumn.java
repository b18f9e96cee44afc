/*
 * Formats a date read from each item with a SimpleDateFormat pattern, giving empty text when the
 * date is null.
 */
package org.telnevio.console.server.servlet.casehistory.column;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateColumn<T> implements Column<T> {

        private String name;

        private ColumnValue<Date, T> columnValue;

        private String pattern;

        public DateColumn(String name, ColumnValue<Date, T> columnValue, String pattern) {
            this.name = name;
            this.columnValue = columnValue;
            this.pattern = pattern;
        }

        public String getName() {
            return name;
        }

        public String getValue(T item) {
            return format(columnValue.getValue(item), pattern);
        }

    private String format(Date date, String pattern) {
        if(date == null){
            return "";
        }
        // Builds a new formatter on each call, using the JVM's default time zone and locale; a
        // pattern such as HH:mm:ss gives 24-hour time.
        return new SimpleDateFormat(pattern).format(date);
    }
}
