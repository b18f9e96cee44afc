// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.TenantIdAccessorFactory;
import org.telnevio.web.toolkit.server.JsonResponse;

public class AuthenticationFilter implements Filter {

    private AlreadyLoggedInRule rule;

    private String[] platformPaths;

    @Override
    public void init(final FilterConfig filterConfig) throws ServletException {
        final String className = filterConfig.getInitParameter("alreadyLoggedInRuleClass");
        try {
            rule = className == null ? new AlreadyLoggedInRule() : (AlreadyLoggedInRule) Class.forName(className).getConstructor().newInstance();
        } catch (final ReflectiveOperationException | ClassCastException e) {
            throw new ServletException("Cannot create the rule " + className, e);
        }
        final String paths = filterConfig.getInitParameter("platformPaths");
        platformPaths = paths == null ? new String[0] : paths.trim().split("[\\s,]+");
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        final HttpServletRequest httpRequest = (HttpServletRequest) request;
        final HttpServletRequestAccessor accessor = new HttpServletRequestAccessor(httpRequest);
        final boolean loggedIn;
        try {
            loggedIn = rule.isUserAlreadyLoggedIn(accessor, TenantIdAccessorFactory.getTenantIdAccessor(accessor)) || isPlatformAllowed(httpRequest);
        } catch (final ServletException e) {
            JsonResponse.error((HttpServletResponse) response, HttpServletResponse.SC_BAD_REQUEST, "ServletException", e.getMessage());
            return;
        }
        if (loggedIn) {
            chain.doFilter(request, response);
        } else {
            JsonResponse.error((HttpServletResponse) response, HttpServletResponse.SC_UNAUTHORIZED, "NotLoggedIn", "Not logged in");
        }
    }

    private boolean isPlatformAllowed(final HttpServletRequest request) {
        final HttpSession session = request.getSession(false);
        if (session != null && session.getAttribute("platformSession") != null) {
            final String path = request.getServletPath() + (request.getPathInfo() == null ? "" : request.getPathInfo());
            for (final String prefix : platformPaths) {
                if (!prefix.isEmpty() && path.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void destroy() {
    }
}
