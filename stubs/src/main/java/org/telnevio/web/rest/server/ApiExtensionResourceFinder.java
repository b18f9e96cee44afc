// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.telnevio.console.common.server.page.*;
import org.restlet.*;
import org.restlet.resource.ServerResource;
import org.telnevio.web.rest.server.api.extension.ApiExtensionResource;

public class ApiExtensionResourceFinder extends ResourceFinder {
    @Override
    public ServerResource create(Request request, Response response) { return new ApiExtensionResource(new RestApiRenderer(), new PageMappingService()); }
}
