/*
 * Supplies the finder for REST API extension requests; for each request it returns a new
 * ApiExtensionResource that uses the extended REST renderer and a page mapping service.
 */
package com.telnevio.web.rest.server;

import org.telnevio.console.common.server.page.PageMappingService;
import org.telnevio.console.common.server.page.RestApiRendererExt;
import org.telnevio.web.rest.server.ApiExtensionResourceFinder;
import org.telnevio.web.rest.server.api.extension.ApiExtensionResource;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.resource.ServerResource;

public class ApiExtensionResourceFinderExt extends ApiExtensionResourceFinder {

    @Override
    public ServerResource create(final Request request, final Response response) {

        // New resource and helper objects are built on every call, so no renderer or mapping state
        // is shared between requests.
        return new ApiExtensionResource(new RestApiRendererExt(), new PageMappingService());
    }
}
