// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.framework;

import org.telnevio.web.toolkit.client.data.item.IItem;

public abstract class RestAPIFactory {

    public abstract API<? extends IItem> defineApis(String api, String resource);
}
