// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.telnevio.web.rest.server.framework.*;
import org.telnevio.web.toolkit.client.data.item.IItem;

public class BonitaRestAPIFactory extends RestAPIFactory {

    /**
     * This stub returns null for every api and resource, so the servlet never finds an API; the
     * real factory returns handlers for the resources it knows.
     */
    @Override
    public API<? extends IItem> defineApis(String api, String resource) { return null; }
}
