/*
 * One table column: a header name and a cell string per item.
 */
package org.telnevio.console.server.servlet.casehistory.column;

public interface Column<T> {

    String getName();

    String getValue(T item);
}
