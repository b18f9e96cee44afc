// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login;

import javax.servlet.ServletException;

import org.telnevio.engine.impl.EngineState;

public class TenantIdAccessor {

    private final HttpServletRequestAccessor request;

    public TenantIdAccessor(HttpServletRequestAccessor request) { this.request = request; }
    public long getRequestedTenantId() throws ServletException { return parseTenantId(request.getTenantId()); }
    public long getDefaultTenantId() throws ServletException { return EngineState.get().defaultTenantId(); }

    public long ensureTenantId() throws ServletException {
        long tenantId = getRequestedTenantId();
        return tenantId < 0 ? getDefaultTenantId() : tenantId;
    }

    public long parseTenantId(String tenantId) throws ServletException {
        if (tenantId == null || tenantId.trim().isEmpty()) return -1L;
        try {
            return Long.parseLong(tenantId.trim());
        } catch (NumberFormatException e) {
            throw new ServletException("Invalid tenant id: " + tenantId, e);
        }
    }
}
