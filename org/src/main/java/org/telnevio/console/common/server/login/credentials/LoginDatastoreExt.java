package org.telnevio.console.common.server.login.credentials;

import com.telnevio.engine.api.LoginAPI;
import com.telnevio.engine.api.TenantAPIAccessor;

import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.login.LoginException;

import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.session.APISession;

/**
 * A tenant id of -1 throughout means the engine's default tenant and selects the login calls that
 * take no tenant.
 */
public class LoginDatastoreExt extends LoginDatastore {

    /**
     * Logger
     */
    private static final Logger LOGGER = Logger.getLogger(LoginDatastoreExt.class.getName());

    /**
     * Authenticate and return an API session on the default tenant
     *
     * @param username
     *        a string, user name
     * @param password
     *        a string, password
     * @return an API session
     * @throws BonitaException
     */
    public APISession login(final String username, final String password) throws BonitaException {
        // -1 selects the engine's default-tenant login.
        return login(-1, username, password);
    }

    /**
     * Authenticate and return an API session on the tenant given in the credentials, or on the default tenant
     *
     * @param credentials
     *        a credential map, wherein the keys are StandardAuthenticationManagerImpl.BASIC_USERNAME and
     *        StandardAuthenticationManagerImpl.BASIC_PASSWORD
     * @return an API Session
     * @throws BonitaException
     */
    public APISession login(final Map<String, Serializable> credentials) throws BonitaException {
        long tenantId = -1;
        // Retrieve the tenantId
        final Long tenantInCredentials = (Long) credentials.remove("authentication.tenant.id");
        if (tenantInCredentials != null) {
            tenantId = tenantInCredentials;
        }
        return login(tenantId, credentials);
    }

    /**
     * Authenticate and return an API session on the given tenant on the engine.
     *
     * @param tenantId
     *        a long, DB Identifier associated with a Bonita Tenant
     * @param username
     *        a string, user name
     * @param password
     *        a string, password
     * @return an API session
     * @throws BonitaException
     */
    public APISession login(final long tenantId, final String username, final String password) throws BonitaException {
        try {

            // Null input is turned into a LoginException so it takes the same logging and
            // BonitaException wrapping as an engine refusal.
            if (username == null || password == null) {
                final String errorMessage = "Impossible to login on the engine API : No user or password";
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, errorMessage);
                }
                throw new LoginException(errorMessage);
            }

            // Only exactly -1 means the default tenant; any other value, negative ones included,
            // goes to the engine as a tenant id.
            if (tenantId == -1) {
                return getLoginAPI().login(username, password);
            } else {
                return getLoginAPI().login(tenantId, username, password);
            }
        } catch (final LoginException e) {
            if (LOGGER.isLoggable(Level.INFO)) {
                final String errorMessage = "Error while logging in the engine API: ";
                LOGGER.log(Level.INFO, errorMessage + e);
            }
            throw new BonitaException(e);
        }
    }

    /**
     * Log in to a Bonita Engine API session
     *
     * @param tenantId
     *        a long, DB Identifier associated with a Bonita Tenant
     * @param credentials
     *        credential map, which keys are StandardAuthenticationManagerImpl.BASIC_USERNAME and
     *        StandardAuthenticationManagerImpl.BASIC_PASSWORD
     * @return an API Session
     * @throws BonitaException
     */
    public APISession login(final long tenantId, final Map<String, Serializable> credentials) throws BonitaException {
        try {
            // If credentials are missing, throws exception
            if (credentials == null) {
                final String errorMessage = "Credentials are empty";
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    LOGGER.log(Level.SEVERE, errorMessage);
                }
                throw new LoginException(errorMessage);
            }

            // Log in on the default tenant if no tenantId has been passed
            if (tenantId == -1) {
                return getLoginAPI().login(credentials);
            } else {
                return getLoginAPI().login(tenantId, credentials);
            }
        } catch (final LoginException e) {
            final String errorMessage = "Error while logging in on the engine API.";
            if (LOGGER.isLoggable(Level.SEVERE)) {
                LOGGER.log(Level.SEVERE, errorMessage, e);
            }
            throw new BonitaException(e);
        }

    }

    @Override
    protected LoginAPI getLoginAPI() throws BonitaException {
        try {
            return TenantAPIAccessor.getLoginAPI();
        } catch (final BonitaException e) {
            final String errorMessage = "Error while getting the loginAPI.";
            if (LOGGER.isLoggable(Level.SEVERE)) {
                LOGGER.log(Level.SEVERE, errorMessage);
            }
            throw new BonitaException(errorMessage, e);
        }
    }
}
