// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.PageAPI;
import org.telnevio.engine.page.Page;
import org.telnevio.engine.page.PageNotFoundException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class PageEngineClient {

    private final PageAPI pageAPI;

    protected PageEngineClient(final PageAPI pageAPI) {
        this.pageAPI = pageAPI;
    }

    public Page getPageByUrlToken(final String urlToken) {
        try {
            return pageAPI.getPageByName(urlToken);
        } catch (final PageNotFoundException e) {
            throw new APIItemNotFoundException("page", APIID.makeAPIID(urlToken));
        }
    }
}
