// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.localization;

import java.util.*;
import java.util.stream.Collectors;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private final String base, fragment;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public UrlBuilder(String url) {
        int hash = url.indexOf('#');
        fragment = hash < 0 ? "" : url.substring(hash);
        String[] parts = (hash < 0 ? url : url.substring(0, hash)).split("\\?", 2);
        base = parts[0];
        for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
            String[] keyValue = pair.split("=", 2);
            if (!pair.isEmpty()) parameters.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : null);
        }
    }

    // A null value leaves the URL unchanged.
    public UrlBuilder appendParameter(String key, String value) {
        if (value != null) parameters.put(encode(key), encode(value));
        return this;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String build() {
        String query = parameters.entrySet().stream().map(p -> p.getValue() == null ? p.getKey() : p.getKey() + "=" + p.getValue())
                .collect(Collectors.joining("&"));
        return base + (query.isEmpty() ? "" : "?" + query) + fragment;
    }
}
