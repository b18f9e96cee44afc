// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.localization;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBuilder {

    private final String base;

    private final String fragment;

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public UrlBuilder(final String url) {
        final int hash = url.indexOf('#');
        fragment = hash < 0 ? "" : url.substring(hash);
        final String rest = hash < 0 ? url : url.substring(0, hash);
        final int question = rest.indexOf('?');
        base = question < 0 ? rest : rest.substring(0, question);
        if (question >= 0) {
            for (final String pair : rest.substring(question + 1).split("&")) {
                final int equals = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    parameters.put(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? null : pair.substring(equals + 1));
                }
            }
        }
    }

    public UrlBuilder appendParameter(final String key, final String value) {
        parameters.put(encode(key), encode(value));
        return this;
    }

    private static String encode(final String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String build() {
        final StringBuilder url = new StringBuilder(base);
        char separator = '?';
        for (final Map.Entry<String, String> parameter : parameters.entrySet()) {
            url.append(separator).append(parameter.getKey());
            if (parameter.getValue() != null) {
                url.append('=').append(parameter.getValue());
            }
            separator = '&';
        }
        return url.append(fragment).toString();
    }
}
