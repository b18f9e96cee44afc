// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login;

import javax.servlet.ServletException;

public class TenantIdAccessorFactory {

    public static TenantIdAccessor getTenantIdAccessor(HttpServletRequestAccessor requestAccessor) throws ServletException {
        String className = requestAccessor.asHttpServletRequest().getServletContext().getInitParameter("tenantIdAccessorClass");
        if (className == null) return new TenantIdAccessor(requestAccessor);
        try {
            return (TenantIdAccessor) Class.forName(className).getConstructor(HttpServletRequestAccessor.class).newInstance(requestAccessor);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ServletException("Cannot create the tenant id accessor " + className, e);
        }
    }
}
