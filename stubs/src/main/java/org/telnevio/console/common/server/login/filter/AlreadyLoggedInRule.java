// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.filter;

import javax.servlet.ServletException;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.TenantIdAccessor;

public class AlreadyLoggedInRule {

    protected boolean isUserAlreadyLoggedIn(final HttpServletRequestAccessor request, final TenantIdAccessor tenantIdAccessor) throws ServletException {
        return request.getApiSession() != null;
    }
}
