// Stand-in for the process engine.
package org.telnevio.engine.page;

import java.io.Serializable;

public class PageMapping implements Serializable {
    private long id;
    private String key;
    private Long pageId;
    private String url;

    public String getKey() { return key; }
    public Long getPageId() { return pageId; }
    public String getUrl() { return url; }
}
