// Stand-in for the base portal framework.
package org.telnevio.web.extension.rest;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class RestApiResponseBuilder {

    private Serializable response;
    private int httpStatus = 200;
    private final Map<String, String> additionalHeaders = new LinkedHashMap<>();
    private String mediaType = "application/json";

    public RestApiResponseBuilder withResponse(final Serializable response) {
        this.response = response;
        return this;
    }

    public RestApiResponseBuilder withResponseStatus(final int httpStatus) {
        this.httpStatus = httpStatus;
        return this;
    }

    public RestApiResponseBuilder withAdditionalHeader(final String name, final String value) {
        additionalHeaders.put(name, value);
        return this;
    }

    public RestApiResponseBuilder withMediaType(final String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RestApiResponse build() {
        return new RestApiResponse(response, httpStatus, additionalHeaders, mediaType);
    }
}
