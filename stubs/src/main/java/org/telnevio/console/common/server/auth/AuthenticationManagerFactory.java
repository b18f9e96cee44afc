// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth;

import org.telnevio.console.common.server.auth.impl.standard.StandardAuthenticationManagerImpl;

public class AuthenticationManagerFactory {

    public static AuthenticationManager getAuthenticationManager(long tenantId) {
        String className = AuthenticationManagerProperties.getProperties(tenantId).getProperty("auth.AuthenticationManager");
        if (className == null || className.isEmpty()) return new StandardAuthenticationManagerImpl();
        try {
            return (AuthenticationManager) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create the authentication manager " + className + " of tenant " + tenantId, e);
        }
    }
}
