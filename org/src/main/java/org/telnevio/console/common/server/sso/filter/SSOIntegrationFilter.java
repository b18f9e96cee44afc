/*
 * Opens an engine session for a user whom the container or an earlier filter has already
 * identified through the request's remote user. If the HTTP session has no "apiSession" attribute,
 * the filter logs in through the tenant LoginAPI and stores the returned APISession there, so
 * later requests in the same session skip the login. A missing user name or a rejected login is
 * only logged, and the request still goes down the chain. Any other exception is logged at SEVERE
 * and rethrown wrapped in a ServletException.
 */
package org.telnevio.console.common.server.sso.filter;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.telnevio.engine.api.LoginAPI;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.platform.LoginException;
import org.telnevio.engine.session.APISession;

/**
 * This filter check if the user is already identified by an external service that set the remoteUser in the http request and open automatically a user session
 * without password if the user exist in the Bonita Engine.
 * 
 */

public class SSOIntegrationFilter implements Filter {

    private static final Logger LOGGER = Logger.getLogger(SSOIntegrationFilter.class.getName());

    @Override
    public void init(final FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        try {
            final HttpServletRequest httpRequest = (HttpServletRequest) request;
            // getSession creates an HTTP session if none exists, so there is always somewhere to
            // store the engine session.
            final HttpSession httpSession = httpRequest.getSession();
            if (httpSession.getAttribute("apiSession") == null) {
                final String username = httpRequest.getRemoteUser();
                // A null remote user means nothing earlier in the chain set the user. The request
                // continues without an engine session.
                if (username == null) {
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        LOGGER.log(Level.WARNING,
                                "The username is not set in the request. Please make sure the filters are correclty set in the web.xml and in the right order.");
                    }
                } else {
                    try {
                        final LoginAPI loginAPI = TenantAPIAccessor.getLoginAPI();
                        final APISession apiSession = loginAPI.login(username, "");
                        httpSession.setAttribute("apiSession", apiSession);
                    } catch (final LoginException le) {
                        if (LOGGER.isLoggable(Level.WARNING)) {
                            LOGGER.log(Level.WARNING, "unable to login on the engine with username " + username
                                    + " : Make sure the engine authentication service implementation is correctly configured.", le);
                        }
                    }
                }
            }
            chain.doFilter(httpRequest, response);
        } catch (final Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }
            throw new ServletException(e);
        }

    }

    @Override
    public void destroy() {
    }

}
