package com.telnevio.web.rest.server.api.license;

import com.telnevio.engine.api.PlatformAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.rest.server.api.resource.CommonResource;
import org.restlet.data.Status;
import org.restlet.resource.Get;

/**
 * Answers the platform's licence information; it needs the platform session.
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
        try {
            return converter.convert(platformAPI.getLicenseInfo());
        } catch (final InvalidSessionException e) {
            setStatus(Status.CLIENT_ERROR_UNAUTHORIZED, e.getMessage());
            final Map<String, Object> error = new LinkedHashMap<>();
            error.put("exception", e.getClass().getSimpleName());
            error.put("message", e.getMessage());
            return error;
        }
    }
}
