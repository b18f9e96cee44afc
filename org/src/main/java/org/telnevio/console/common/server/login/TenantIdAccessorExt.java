package org.telnevio.console.common.server.login;

import javax.servlet.ServletException;

import org.telnevio.console.common.server.preferences.properties.PropertiesFactory;

/**
 * Resolves the default tenant id from the platform tenant configuration, falling back to the parent's default
 */
public class TenantIdAccessorExt extends TenantIdAccessor {

     public TenantIdAccessorExt(HttpServletRequestAccessor requestAccessor) throws ServletException {
         super(requestAccessor);
     }

     @Override
     public long getDefaultTenantId() throws ServletException {
         // A negative value from the platform tenant configuration falls back to the parent's
         // default.
         long tenantId = parseTenantId(PropertiesFactory.getPlatformTenantConfigProperties().getDefaultTenantId());
         if (tenantId < 0L) {
             tenantId = super.getDefaultTenantId();
         }
         return tenantId;
     }
}
