// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.filter;

import org.telnevio.console.common.server.login.*;
import javax.servlet.ServletException;

public class AlreadyLoggedInRule {

    protected boolean isUserAlreadyLoggedIn(HttpServletRequestAccessor request, TenantIdAccessor tenantIdAccessor) throws ServletException {
        return request.getApiSession() != null;
    }
}
