// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.servlet;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.telnevio.console.common.server.auth.AuthenticationManagerFactory;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.TenantIdAccessorFactory;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.session.APISession;

public class LogoutServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(LogoutServlet.class.getName());

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        final HttpServletRequestAccessor accessor = new HttpServletRequestAccessor(request);
        final long tenantId = TenantIdAccessorFactory.getTenantIdAccessor(accessor).ensureTenantId();
        final String logoutUrl = AuthenticationManagerFactory.getAuthenticationManager(tenantId).getLogoutPageURL(accessor, accessor.getRedirectUrl());
        final APISession apiSession = accessor.getApiSession();
        if (apiSession != null) {
            try {
                TenantAPIAccessor.getLoginAPI().logout(apiSession);
            } catch (final Exception e) {
                LOGGER.log(Level.FINE, "Engine logout failed", e);
            }
        }
        final HttpSession session = request.getSession(false);
        if (session != null) {
            session.invalidate();
        }
        response.sendRedirect(logoutUrl != null ? logoutUrl : request.getContextPath() + "/");
    }

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }
}
