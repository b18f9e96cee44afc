// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.servlet;

import org.telnevio.console.common.server.login.*;
import javax.servlet.http.*;
import java.util.logging.*;
import java.io.IOException;
import javax.servlet.ServletException;
import org.telnevio.console.common.server.auth.AuthenticationManagerFactory;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.session.APISession;

public class LogoutServlet extends HttpServlet {

    private static final Logger LOGGER = Logger.getLogger(LogoutServlet.class.getName());

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        HttpServletRequestAccessor accessor = new HttpServletRequestAccessor(request);
        long tenantId = TenantIdAccessorFactory.getTenantIdAccessor(accessor).ensureTenantId();
        String logoutUrl = AuthenticationManagerFactory.getAuthenticationManager(tenantId).getLogoutPageURL(accessor, accessor.getRedirectUrl());
        APISession apiSession = accessor.getApiSession();
        if (apiSession != null) {
            try {
                TenantAPIAccessor.getLoginAPI().logout(apiSession);
            } catch (Exception e) {
                LOGGER.log(Level.FINE, "Engine logout failed", e);
            }
        }
        HttpSession session = request.getSession(false);
        if (session != null) session.invalidate();
        response.sendRedirect(logoutUrl != null ? logoutUrl : request.getContextPath() + "/");
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException { doGet(request, response); }
}
