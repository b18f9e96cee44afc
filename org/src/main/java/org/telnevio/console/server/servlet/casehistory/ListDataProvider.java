/*
 * Serves a fixed list in consecutive windows of a fixed size, by default the whole list at once,
 * and returns an empty list once the windows pass its end.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.util.Collections;
import java.util.List;

public class ListDataProvider<T> implements DataProvider<T> {

    private final List<T> values;
    private final int window;

    private int i = 0;

    public ListDataProvider(List<T> values) {
        this(values, values.size());
    }

    public ListDataProvider(List<T> values, int window) {
        this.values = values;
        this.window = window;
    }

    @Override
    public List<T> getNext() {
        // With 5 values and window 2, the calls give [0,2), [2,4), [4,5), and then start 6 exceeds
        // the size and the result is empty. With 4 values, the third call has start 4 equal to the
        // size, and subList(4,4) is empty.
        int size = values.size();
        int start = i++ * window;
        int end = i * window;
        if (end > size) {
            end = size;
        }
        if (start > size) {
            return Collections.emptyList();
        }
        return values.subList(start, end);
    }

}
