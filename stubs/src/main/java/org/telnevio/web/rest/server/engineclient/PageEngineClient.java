// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.PageAPI;
import org.telnevio.engine.page.Page;
import org.telnevio.web.toolkit.client.data.APIID;

public class PageEngineClient {

    private final PageAPI pageAPI;

    protected PageEngineClient(PageAPI pageAPI) { this.pageAPI = pageAPI; }

    public Page getPageByUrlToken(String urlToken) {
        return EngineAPIAccessor.find("page", APIID.makeAPIID(urlToken), () -> pageAPI.getPageByName(urlToken));
    }
}
