// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework.search;

import java.util.List;

public class ItemSearchResult<T> {

    private final int page;
    private final int length;
    private final long total;
    private final List<T> results;

    public ItemSearchResult(int page, int length, long total, List<T> results) {
        this.page = page;
        this.length = length;
        this.total = total;
        this.results = results;
    }

    public int getPage() { return page; }

    public int getLength() { return length; }

    public long getTotal() { return total; }

    public List<T> getResults() { return results; }
}
