/*
 * Copies the five licence fields, features included, into a LinkedHashMap whose insertion order
 * fixes the key order of the JSON answer. The licence info must not be null, since every field is
 * read from it.
 */
package com.telnevio.web.rest.server.api.license;

import com.telnevio.engine.platform.LicenseInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the platform's licence information into the JSON object the licence resource answers.
 */
public class LicenseInfoConverter {

    public Map<String, Object> convert(final LicenseInfo licenseInfo) {
        final Map<String, Object> json = new LinkedHashMap<>();
        json.put("licensee", licenseInfo.getLicensee());
        json.put("expirationDate", licenseInfo.getExpirationDate());
        json.put("edition", licenseInfo.getEdition());
        json.put("numberOfCPUCores", licenseInfo.getNumberOfCPUCores());
        json.put("features", licenseInfo.getFeatures());
        return json;
    }
}
