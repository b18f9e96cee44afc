// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.telnevio.engine.api.PageAPI;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.page.Page;
import org.telnevio.engine.page.PageURL;
import org.telnevio.engine.session.APISession;

public class PageServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(PageServlet.class.getName());

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        final HttpSession session = request.getSession(false);
        final APISession apiSession = session == null ? null : (APISession) session.getAttribute("apiSession");
        if (apiSession == null) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Not logged in");
            return;
        }
        final String pathInfo = request.getPathInfo();
        final String key = pathInfo == null ? "" : pathInfo.replaceAll("^/+|/+$", "");
        try {
            final PageAPI pageAPI = TenantAPIAccessor.getPageAPI(apiSession);
            final PageURL pageURL = pageAPI.resolvePageOrURL(key);
            if (pageURL.getUrl() != null) {
                displayExternalPage(request, response, pageURL.getUrl());
            } else {
                displayPage(response, pageAPI.getPage(pageURL.getPageId()));
            }
        } catch (final NotFoundException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No page mapping for key " + key);
        } catch (final BonitaException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }

    protected void displayExternalPage(final HttpServletRequest request, final HttpServletResponse response, final String url) throws IOException {
        response.sendRedirect(response.encodeRedirectURL(url));
    }

    private void displayPage(final HttpServletResponse response, final Page page) throws IOException {
        final String title = escape(page.getDisplayName() == null ? page.getName() : page.getDisplayName());
        response.setContentType("text/html;charset=UTF-8");
        response.getWriter().write("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + escape(page.getDescription()) + "</p></body></html>");
    }

    private static String escape(final String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
