// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.filter;

import org.telnevio.console.common.server.login.*;
import javax.servlet.http.*;
import javax.servlet.*;
import java.io.IOException;
import java.util.*;
import org.telnevio.web.toolkit.server.JsonResponse;

public class AuthenticationFilter implements Filter {

    private AlreadyLoggedInRule rule;
    private String[] platformPaths;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        String className = filterConfig.getInitParameter("alreadyLoggedInRuleClass");
        try {
            rule = className == null ? new AlreadyLoggedInRule() : (AlreadyLoggedInRule) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ServletException("Cannot create the rule " + className, e);
        }
        String paths = filterConfig.getInitParameter("platformPaths");
        platformPaths = paths == null ? new String[0] : paths.trim().split("[\\s,]+");
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletRequestAccessor accessor = new HttpServletRequestAccessor(httpRequest);
        boolean loggedIn;
        try {
            loggedIn = rule.isUserAlreadyLoggedIn(accessor, TenantIdAccessorFactory.getTenantIdAccessor(accessor)) || isPlatformAllowed(httpRequest);
        } catch (ServletException e) {
            JsonResponse.error((HttpServletResponse) response, 400, "ServletException", e.getMessage());
            return;
        }
        if (loggedIn) {
            chain.doFilter(request, response);
        } else {
            JsonResponse.error((HttpServletResponse) response, 401, "NotLoggedIn", "Not logged in");
        }
    }

    private boolean isPlatformAllowed(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        String path = request.getServletPath() + Objects.toString(request.getPathInfo(), "");
        return session != null && session.getAttribute("platformSession") != null
                && Arrays.stream(platformPaths).anyMatch(prefix -> !prefix.isEmpty() && path.startsWith(prefix));
    }

    @Override
    public void destroy() {
    }
}
