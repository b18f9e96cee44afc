// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.resource.ServerResource;
import org.telnevio.console.common.server.page.PageMappingService;
import org.telnevio.console.common.server.page.RestApiRenderer;
import org.telnevio.web.rest.server.api.extension.ApiExtensionResource;

public class ApiExtensionResourceFinder extends ResourceFinder {

    @Override
    public ServerResource create(final Request request, final Response response) {
        return new ApiExtensionResource(new RestApiRenderer(), new PageMappingService());
    }
}
