// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login;

import java.util.Locale;
import javax.servlet.http.*;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.LOCALE;

public class HttpServletRequestAccessor {

    private final HttpServletRequest request;

    public HttpServletRequestAccessor(HttpServletRequest request) { this.request = request; }
    public HttpServletRequest asHttpServletRequest() { return request; }
    public String getTenantId() { return request.getParameter("tenant"); }
    public String getUsername() { return request.getParameter("username"); }
    // An empty password field counts as none (an SSO-configured engine would take an empty password).
    public String getPassword() { return "".equals(request.getParameter("password")) ? null : request.getParameter("password"); }
    public String getRedirectUrl() { return request.getParameter("redirectUrl"); }
    public String getUserAgent() { return request.getHeader("User-Agent"); }

    public APISession getApiSession() {
        HttpSession session = request.getSession(false);
        return session == null ? null : (APISession) session.getAttribute("apiSession");
    }

    public String getLocale() {
        String asked = request.getParameter("locale");
        if (asked == null && request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if ("BOS_Locale".equals(cookie.getName())) asked = cookie.getValue();
            }
        }
        return LOCALE.valueOf(asked == null ? request.getLocale() : Locale.forLanguageTag(asked.replace('_', '-'))).name();
    }
}
