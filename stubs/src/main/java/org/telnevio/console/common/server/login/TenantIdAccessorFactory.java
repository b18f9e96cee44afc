// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login;

import javax.servlet.ServletException;

public class TenantIdAccessorFactory {

    public static final String CLASS_PARAM = "tenantIdAccessorClass";

    public static TenantIdAccessor getTenantIdAccessor(final HttpServletRequestAccessor requestAccessor) throws ServletException {
        final String className = requestAccessor.asHttpServletRequest().getServletContext().getInitParameter(CLASS_PARAM);
        if (className == null) {
            return new TenantIdAccessor(requestAccessor);
        }
        try {
            return (TenantIdAccessor) Class.forName(className).getConstructor(HttpServletRequestAccessor.class).newInstance(requestAccessor);
        } catch (final ReflectiveOperationException | ClassCastException e) {
            throw new ServletException("Cannot create the tenant id accessor " + className, e);
        }
    }
}
