// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page;

import org.telnevio.engine.page.*;
import org.telnevio.engine.exception.*;
import org.telnevio.engine.api.*;
import javax.servlet.http.*;
import java.util.logging.*;
import java.io.IOException;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.engine.session.APISession;

public class PageServlet extends HttpServlet {

    private static final Logger LOGGER = Logger.getLogger(PageServlet.class.getName());

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        APISession apiSession = new HttpServletRequestAccessor(request).getApiSession();
        if (apiSession == null) {
            response.sendError(401, "Not logged in");
            return;
        }
        String key = request.getPathInfo() == null ? "" : request.getPathInfo().replaceAll("^/+|/+$", "");
        try {
            PageAPI pageAPI = TenantAPIAccessor.getPageAPI(apiSession);
            PageURL pageURL = pageAPI.resolvePageOrURL(key);
            if (pageURL.getUrl() != null) {
                displayExternalPage(request, response, pageURL.getUrl());
                return;
            }
            Page page = pageAPI.getPage(pageURL.getPageId());
            String title = escape(page.getDisplayName() == null ? page.getName() : page.getDisplayName());
            response.setContentType("text/html;charset=UTF-8");
            response.getWriter().write("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + escape(page.getDescription()) + "</p></body></html>");
        } catch (NotFoundException e) {
            response.sendError(404, "No page mapping for key " + key);
        } catch (BonitaException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            response.sendError(500, e.getMessage());
        }
    }

    protected void displayExternalPage(HttpServletRequest request, HttpServletResponse response, String url) throws IOException {
        response.sendRedirect(response.encodeRedirectURL(url));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
