// Stand-in for the process engine.
package org.telnevio.engine.search;

import java.io.Serializable;
import java.util.List;

public class SearchResult<T> implements Serializable {
    private final long count;
    private final List<T> result;

    public long getCount() { return count; }
    public List<T> getResult() { return result; }

    public SearchResult(long count, List<T> result) {
        this.count = count;
        this.result = result;
    }
}
