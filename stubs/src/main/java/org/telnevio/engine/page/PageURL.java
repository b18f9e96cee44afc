// Stand-in for the process engine.
package org.telnevio.engine.page;

import java.io.Serializable;

public class PageURL implements Serializable {
    private final String url;
    private final Long pageId;

    public String getUrl() { return url; }
    public Long getPageId() { return pageId; }

    public PageURL(String url, Long pageId) {
        this.url = url;
        this.pageId = pageId;
    }
}
