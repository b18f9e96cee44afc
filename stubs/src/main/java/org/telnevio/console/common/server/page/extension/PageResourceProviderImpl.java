// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page.extension;

import org.telnevio.engine.page.Page;
import org.telnevio.web.extension.page.PageResourceProvider;

public class PageResourceProviderImpl implements PageResourceProvider {

    private final Page page;

    public PageResourceProviderImpl(Page page) { this.page = page; }
    @Override
    public String getPageName() { return page.getName(); }
}
