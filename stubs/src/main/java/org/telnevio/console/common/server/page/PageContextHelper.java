// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class PageContextHelper {

    private final HttpServletRequest request;

    public PageContextHelper(HttpServletRequest request) { this.request = request; }

    public Locale getCurrentLocale() {
        String locale = request.getParameter("locale");
        return locale == null || locale.isEmpty() ? request.getLocale() : Locale.forLanguageTag(locale.replace('_', '-'));
    }
}
