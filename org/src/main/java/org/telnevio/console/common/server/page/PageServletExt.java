/*
 * Redirects a request for an external page to that page's URL with the current user's tenant id
 * added as a "tenant" query parameter.
 */
package org.telnevio.console.common.server.page;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.telnevio.console.common.server.login.localization.UrlBuilder;
import org.telnevio.engine.session.APISession;

public class PageServletExt extends PageServlet {

    private static final long serialVersionUID = -1964185760842718442L;

    @Override
    protected void displayExternalPage(final HttpServletRequest request, final HttpServletResponse response, final String url) throws IOException {
        final UrlBuilder urlBuilder = new UrlBuilder(url);
        final HttpSession session = request.getSession();
        // Requires an APISession already stored under the "apiSession" session attribute. With
        // none, the getTenantId call below throws a NullPointerException.
        final APISession apiSession = (APISession) session.getAttribute("apiSession");
        urlBuilder.appendParameter("tenant", Long.toString(apiSession.getTenantId()));
        // encodeRedirectURL lets the container add the session id to the URL when cookies are not
        // in use.
        response.sendRedirect(response.encodeRedirectURL(urlBuilder.build()));
    }

}
