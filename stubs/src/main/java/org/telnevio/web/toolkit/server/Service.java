// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

import javax.servlet.http.*;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.LOCALE;

public abstract class Service {

    private HttpServletRequest request;
    private HttpServletResponse response;

    public abstract String getToken();
    public abstract Object run();
    protected HttpServletResponse getResponse() { return response; }
    protected String getParameter(String name) { return request.getParameter(name); }
    protected LOCALE getLocale() { return LOCALE.valueOf(new HttpServletRequestAccessor(request).getLocale()); }

    public void setCaller(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    protected APISession getSession() {
        APISession session = new HttpServletRequestAccessor(request).getApiSession();
        if (session == null) throw new ServiceException(401, "Not logged in");
        return session;
    }
}
