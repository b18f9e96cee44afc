// Stand-in for the base portal framework.
package org.telnevio.web.extension.rest;

import java.io.Serializable;
import java.util.Map;

public class RestApiResponse {

    private final Serializable response;
    private final int httpStatus;
    private final Map<String, String> additionalHeaders;
    private final String mediaType;

    public RestApiResponse(Serializable response, int httpStatus, Map<String, String> additionalHeaders, String mediaType) {
        this.response = response;
        this.httpStatus = httpStatus;
        this.additionalHeaders = additionalHeaders;
        this.mediaType = mediaType;
    }

    public Serializable getResponse() { return response; }
    public int getHttpStatus() { return httpStatus; }
    public Map<String, String> getAdditionalHeaders() { return additionalHeaders; }
    public String getMediaType() { return mediaType; }
}
