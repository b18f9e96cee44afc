// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.credentials;

public interface Credentials {

    String getName();
    String getPassword();
    long getTenantId();
}
