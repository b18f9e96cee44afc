// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.LOCALE;

public abstract class Service {

    private HttpServletRequest request;

    private HttpServletResponse response;

    public void setCaller(final HttpServletRequest request, final HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public abstract String getToken();

    public abstract Object run();

    protected HttpServletResponse getResponse() {
        return response;
    }

    protected String getParameter(final String name) {
        return request.getParameter(name);
    }

    protected APISession getSession() {
        final APISession session = new HttpServletRequestAccessor(request).getApiSession();
        if (session == null) {
            throw new ServiceException(HttpServletResponse.SC_UNAUTHORIZED, "Not logged in");
        }
        return session;
    }

    protected LOCALE getLocale() {
        return LOCALE.valueOf(new HttpServletRequestAccessor(request).getLocale());
    }
}
