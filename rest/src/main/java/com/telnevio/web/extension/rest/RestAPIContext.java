package com.telnevio.web.extension.rest;

import com.telnevio.engine.api.APIClient;

/**
 * Extension of the RestAPIContext of the bonita-web-extension that provide an APIClient of the bonita-client
 */
public interface RestAPIContext extends org.telnevio.web.extension.rest.RestAPIContext {

    /**
     * Adds the bonita-client APIClient to the inherited web-extension context.
     */
    APIClient getApiClient();
}
