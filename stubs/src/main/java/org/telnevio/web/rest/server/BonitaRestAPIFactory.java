// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.RestAPIFactory;
import org.telnevio.web.toolkit.client.data.item.IItem;

public class BonitaRestAPIFactory extends RestAPIFactory {

    @Override
    public API<? extends IItem> defineApis(final String api, final String resource) {
        return null;
    }
}
