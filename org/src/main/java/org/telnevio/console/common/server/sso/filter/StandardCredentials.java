/*
 * Mutable holder for a user name, password and tenant id, read through the Credentials interface
 * and changeable through setters.
 */
package org.telnevio.console.common.server.sso.filter;

import org.telnevio.console.common.server.login.credentials.Credentials;

public class StandardCredentials implements Credentials {

    private String name;

    private String password;

    /**
     * The -1 initializer never survives construction, because the only constructor always
     * overwrites it with the given tenant id.
     */
    private long tenantId = -1L;

    public StandardCredentials(String name, String password, long tenantId) {
        super();
        this.name = name;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPassword() {
        return password;
    }
    
    @Override
    public long getTenantId() {
        return tenantId;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }
}
