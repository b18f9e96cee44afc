/*
 * Reads one typed value from an item for GenericColumn or DateColumn.
 */
package org.telnevio.console.server.servlet.casehistory.column;

public interface ColumnValue<R, T> {

        R getValue(T item);
}
