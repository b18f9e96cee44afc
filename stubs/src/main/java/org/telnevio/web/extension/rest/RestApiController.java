// Stand-in for the base portal framework.
package org.telnevio.web.extension.rest;

import javax.servlet.http.HttpServletRequest;

public interface RestApiController {

    RestApiResponse doHandle(HttpServletRequest request, RestApiResponseBuilder responseBuilder, RestAPIContext context);
}
