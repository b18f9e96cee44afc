/*
 * Narrows the already-logged-in check so that an existing session counts only if the request names
 * no tenant or names the session's own tenant.
 */
package org.telnevio.console.common.server.login.filter;

import javax.servlet.ServletException;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.TenantIdAccessor;
import org.telnevio.engine.session.APISession;

public class AlreadyLoggedInRuleExt extends AlreadyLoggedInRule{

    @Override
    protected boolean isUserAlreadyLoggedIn(HttpServletRequestAccessor request, TenantIdAccessor tenantIdAccessor) throws ServletException {
        final long requestedTenantId = tenantIdAccessor.getRequestedTenantId();
        // The parent check runs first and short-circuits, so isTenantChanged, which reads the
        // session, runs only when the parent returns true.
        return super.isUserAlreadyLoggedIn(request, tenantIdAccessor) && !isTenantChanged(request.getApiSession(), requestedTenantId);
    }

    protected boolean isTenantChanged(APISession apiSession, long requestedTenantId) {
        // -1 means no tenant was requested. Example: a session on tenant 1 with a request for
        // tenant 2 gives true, so the user is treated as not logged in.
        return requestedTenantId != -1 && apiSession.getTenantId() != requestedTenantId;
    }
}
