// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;

public class HttpServletRequestAccessor {

    private final HttpServletRequest request;

    public HttpServletRequestAccessor(final HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest asHttpServletRequest() {
        return request;
    }

    public APISession getApiSession() {
        final HttpSession session = request.getSession(false);
        return session == null ? null : (APISession) session.getAttribute("apiSession");
    }

    public String getTenantId() {
        return request.getParameter("tenant");
    }

    public String getUsername() {
        return request.getParameter("username");
    }

    public String getPassword() {
        return request.getParameter("password");
    }

    public String getRedirectUrl() {
        return request.getParameter("redirectUrl");
    }

    public String getUserAgent() {
        return request.getHeader("User-Agent");
    }

    public String getLocale() {
        String asked = request.getParameter("locale");
        if (asked == null && request.getCookies() != null) {
            for (final Cookie cookie : request.getCookies()) {
                if ("BOS_Locale".equals(cookie.getName())) {
                    asked = cookie.getValue();
                }
            }
        }
        if (asked == null) {
            asked = request.getLocale().toString();
        }
        for (final String candidate : new String[] { asked, asked.split("[_-]")[0] }) {
            for (final AbstractI18n.LOCALE locale : AbstractI18n.LOCALE.values()) {
                if (locale.name().equalsIgnoreCase(candidate.replace('-', '_'))) {
                    return locale.name();
                }
            }
        }
        return AbstractI18n.LOCALE.en.name();
    }
}
