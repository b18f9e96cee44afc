package com.telnevio.web.extension.rest;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.web.extension.rest.RestApiResponse;
import org.telnevio.web.extension.rest.RestApiResponseBuilder;

/**
 * RestApiController translate an HTTP request into a rest message
 *
 */
public interface RestApiController {

    /**
     * Takes this package's context instead of the base one, so implementations can call
     * getApiClient.
     */
    RestApiResponse doHandle(final HttpServletRequest request, final RestApiResponseBuilder responseBuilder, RestAPIContext context);
}
