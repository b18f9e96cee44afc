/*
 * Column whose cell is the accessor's value converted with String.valueOf, so numbers, strings and
 * enums all render as text.
 */
package org.telnevio.console.server.servlet.casehistory.column;

public class GenericColumn<R, T> implements Column<T> {

            private String name;

            private ColumnValue<R, T> columnValue;

            public GenericColumn(String name, ColumnValue<R, T> columnValue) {
                this.name = name;
                this.columnValue = columnValue;
            }

            public String getName() {
                return name;
            }

            public String getValue(T item) {
                return stringify(columnValue.getValue(item));
            }

    private String stringify(Object obj) {
        // Null becomes an empty string, not the text "null" that String.valueOf would give.
        if(obj == null){
            return "";
        }
        return String.valueOf(obj);
    }
}
