/*
 * Yields items batch by batch; the writers here stop at the first empty batch.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.util.List;

public interface DataProvider<T> {

    List<T> getNext();

}
