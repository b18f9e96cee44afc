/*
 * Restlet resource whose JSON GET asks the platform API for the licence data and returns the
 * converter's map as the response body; both collaborators come in through the constructor and are
 * held for the resource's lifetime.
 */
package com.telnevio.web.rest.server.api.license;

import com.telnevio.engine.api.PlatformAPI;

import java.util.Map;

import org.telnevio.web.rest.server.api.resource.CommonResource;
import org.restlet.resource.Get;

/**
 * Answers the platform's licence information; it needs the platform session (an invalid one answers 401).
 */
public class LicenseInfoResource extends CommonResource {

    private final PlatformAPI platformAPI;

    private final LicenseInfoConverter converter;

    public LicenseInfoResource(final PlatformAPI platformAPI, final LicenseInfoConverter converter) {
        this.platformAPI = platformAPI;
        this.converter = converter;
    }

    @Get("json")
    public Map<String, Object> getLicenseInfo() {
        return converter.convert(platformAPI.getLicenseInfo());
    }
}
