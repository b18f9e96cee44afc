// Stand-in for the base portal framework.
package org.telnevio.web.extension.rest;

import java.util.*;
import java.io.Serializable;

public class RestApiResponseBuilder {

    private Serializable response;
    private int httpStatus = 200;
    private final Map<String, String> additionalHeaders = new LinkedHashMap<>();

    public RestApiResponseBuilder withResponse(Serializable response) {
        this.response = response;
        return this;
    }

    public RestApiResponseBuilder withResponseStatus(int httpStatus) {
        this.httpStatus = httpStatus;
        return this;
    }

    public RestApiResponseBuilder withAdditionalHeader(String name, String value) {
        additionalHeaders.put(name, value);
        return this;
    }

    public RestApiResponse build() { return new RestApiResponse(response, httpStatus, additionalHeaders, "application/json"); }
}
