/*
 * Authenticates console requests that already carry a user principal, which the code assumes a
 * SAML filter has placed on the request, and builds on the standard manager. authenticate first
 * requires "SAML" in the license feature list. If a principal is present, it returns an engine
 * credential map built from the principal's name, the tenant's configured passphrase and the
 * tenant id. If there is no principal, it allows standard login only when the tenant's properties
 * permit it. Every setting is read per tenant through getAuthenticationProperty, and logout
 * returns a redirect URL only when global logout is configured.
 */
package org.telnevio.console.common.server.auth.impl.saml;

import com.telnevio.engine.api.NodeAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;

import java.io.Serializable;
import java.security.Principal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;

import org.telnevio.console.common.server.auth.AuthenticationFailedException;
import org.telnevio.console.common.server.auth.AuthenticationManager;
import org.telnevio.console.common.server.auth.AuthenticationManagerProperties;
import org.telnevio.console.common.server.auth.impl.standard.StandardAuthenticationManagerImpl;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.TenantIdAccessorFactory;
import org.telnevio.console.common.server.login.credentials.Credentials;
import org.keycloak.adapters.saml.SamlPrincipal;

/**
 * @see AuthenticationManager
 */
public class SAML2AuthenticationManagerImpl extends StandardAuthenticationManagerImpl {

    /**
     * Feature name that must appear in the license's feature list; it is checked on every
     * authenticate call, so an unlicensed node rejects every login here.
     */
    private static final String SAML_FEATURE_KEY = "SAML";

    /**
     * Per-tenant property naming the single account that may still use standard login when
     * STANDARD_AUTHENTICATION_ALLOWED is not true.
     */
    public static final String TENANT_ADMIN_USERNAME_PROPERTY = "auth.tenant.admin.username";

    /**
     * Parsed with Boolean.parseBoolean, so a missing value or anything other than "true"
     * (case-insensitive) means disabled.
     */
    public static final String STANDARD_AUTHENTICATION_ALLOWED = "saml.auth.standard.allowed";

    /**
     * Same parsing rule: only "true" makes getLogoutPageURL return a URL instead of null.
     */
    public static final String GLOBAL_LOGOUT_PROPERTY = "saml.logout.global";

    /**
     * Tenant property whose value replaces the password in the credential map, stored under
     * PASSPHRASE.
     */
    public static final String PASSPHRASE_PROPERTY = "auth.passphrase";

    public static final String BASIC_USERNAME = "authentication.username";

    public static final String BASIC_TENANT_ID = "authentication.tenant.id";

    // the key used to retrieve the passphrase
    public static final String PASSPHRASE = "authentication.passphrase";

    private final static Logger LOGGER = Logger.getLogger(SAML2AuthenticationManagerImpl.class.getName());

    @Override
    public String getLoginPageURL(final HttpServletRequestAccessor requestAccessor, final String redirectURL)
            throws ServletException {
        // Only adds a trace line; the URL comes unchanged from the standard manager.
        LOGGER.fine("SAML2AuthenticationManagerImpl#getLoginPageURL");

        return super.getLoginPageURL(requestAccessor, redirectURL);
    }

    @Override
    public Map<String, Serializable> authenticate(final HttpServletRequestAccessor requestAccessor, final Credentials credentials)
            throws AuthenticationFailedException {
        // Check if SAML is enabled before authenticating
        verifySAMLFeatureIsEnabled();

        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINE, "#authenticate (this implementation of " + AuthenticationManager.class.getName()
                    + " retrieves the Principal from the request");
        }

        // A non-null principal alone selects the SAML path, and no password is checked on it.
        final Principal userPrincipal = requestAccessor.asHttpServletRequest().getUserPrincipal();
        if (userPrincipal != null) {
            // check user without asking password
            return getCredentialsAfterSAMLFilter(userPrincipal, credentials);
        } else {
            // Without a principal the call succeeds only if the tenant properties allow standard
            // login for this user, and it then returns an empty map.
            return bypassSAMLFilter(credentials);
        }
    }

    protected void verifySAMLFeatureIsEnabled() throws AuthenticationFailedException {
        // getNodeAPI wraps any lookup failure in a RuntimeException, so a platform access failure
        // surfaces as an unchecked error, not as AuthenticationFailedException.
        final List<String> activeFeatures = getNodeAPI().getLicenseInfo().getFeatures();
        if (!activeFeatures.contains(SAML_FEATURE_KEY)) {
            final String warningMessage = "SAML authentication is not an active feature";
            if (LOGGER.isLoggable(Level.WARNING)) {
                LOGGER.log(Level.WARNING, warningMessage);
            }
            throw new AuthenticationFailedException(warningMessage);
        }
    }

    protected NodeAPI getNodeAPI() {
        try {
            return PlatformAPIAccessor.getNodeAPI();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get the node API");
        }
    }

    /**
     * To be called when a user is attempting to log in according to a mode different from of the current implementation.
     * SAML authentication does not touch Bonita login page for users so it has to be bypassed
     * in specific cases to perform requests against bonita engine api
     *
     * @param credentials
     * @return
     * @throws AuthenticationFailedException
     */
    protected Map<String, Serializable> bypassSAMLFilter(final Credentials credentials) throws AuthenticationFailedException {
        // Read for the tenant of the incoming credentials, so each tenant can allow or forbid
        // standard login separately.
        final String standardAuthAllowed = getAuthenticationProperty(STANDARD_AUTHENTICATION_ALLOWED, credentials.getTenantId());
        if (!Boolean.parseBoolean(standardAuthAllowed)) {
            // only the tenant admin may use the standard login when it is not allowed
            final String tenantAdminUsername = getAuthenticationProperty(TENANT_ADMIN_USERNAME_PROPERTY, credentials.getTenantId());
            if (tenantAdminUsername == null && LOGGER.isLoggable(Level.FINE)) {
                LOGGER.log(Level.FINE, TENANT_ADMIN_USERNAME_PROPERTY + " is not specified for the tenant " + credentials.getTenantId()
                        + ". Please configure it in authenticationManager-config.properties");
            }
            // Example: with standard login disabled and the admin property set to "install", user
            // "install" passes and any other name is rejected; with the admin property unset,
            // every user is rejected.
            if (tenantAdminUsername == null || !tenantAdminUsername.equals(credentials.getName())) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINE,
                            "Attempt to log in on tenant " + credentials.getTenantId() + " with username " + credentials.getName());
                }
                // not logging in the REST API by the standard authentication manager
                throw new AuthenticationFailedException(
                        "This authentication mode is not active for this account. Use the Identity provider to log in !");
            }
        }

        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINE, "No user principal found in the request. Request attributes will be used");
        }

        // On success this returns an empty map rather than credentials, so this class adds nothing
        // for the engine login on this path.
        return Collections.emptyMap();
    }

    /**
     * using SAML filter as authentication process
     * SAML filter was allowed on each request
     * It just to get the princpal
     * return the credentials to be used to make calls against Bonita API
     */
    protected Map<String, Serializable> getCredentialsAfterSAMLFilter(final Principal userPrincipal, final Credentials credentials) {
        // A new map is built on each call, so callers may modify it freely.
        final Map<String, Serializable> credentialMap = new HashMap<String, Serializable>();
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINE, "Authenticating user " + userPrincipal.getName());
        }

        // Used for diagnostics only; it catches every failure, so a principal that is not a
        // SamlPrincipal still authenticates.
        logSAMLPrincipal(userPrincipal);

        // The principal name becomes the engine username. If the passphrase property is unset, the
        // HashMap stores a null value under PASSPHRASE.
        credentialMap.put(BASIC_USERNAME, userPrincipal.getName());
        credentialMap.put(PASSPHRASE, getAuthenticationProperty(PASSPHRASE_PROPERTY, credentials.getTenantId()));
        // The tenant id is boxed as a Long, which matches the cast LoginDatastoreExt.login(Map)
        // applies when it removes this key.
        credentialMap.put(BASIC_TENANT_ID, credentials.getTenantId());
        return credentialMap;
    }

    /*
     * Logs the SAML principal received with the request
     */
    private void logSAMLPrincipal(final Principal userPrincipal) {
        try {
            // A principal of another type throws ClassCastException here, and the catch below
            // handles it; the cast runs before the level check, so it happens even when FINE
            // logging is off.
            final SamlPrincipal samlPrincipal = (SamlPrincipal) userPrincipal;
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.log(Level.FINE, "SAML Subject: " + samlPrincipal.getSamlSubject());
                for (final String attributeName : samlPrincipal.getAttributeNames()) {
                    LOGGER.log(Level.FINE,
                            "SAML Principal Attribute (name:value): " + attributeName + ":" + samlPrincipal.getAttribute(attributeName));
                }
            }
        } catch (final Exception e) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.log(Level.FINE, "principal may not be an instance of " + SamlPrincipal.class.getName());
            }
        }
    }

    protected String getAuthenticationProperty(final String propertyName, final long tenantId) {
        // Properties are looked up on each call; this class caches nothing.
        final AuthenticationManagerProperties authenticationManagerProperties = AuthenticationManagerProperties.getProperties(tenantId);
        return authenticationManagerProperties.getProperty(propertyName);
    }

    @Override
    public String getLogoutPageURL(final HttpServletRequestAccessor requestAccessor, final String redirectURL) throws ServletException {
        LOGGER.fine("SAML2AuthenticationManagerImpl#getLogoutPageURL");

        // The raw string is only echoed into the URL, while the numeric id from ensureTenantId
        // selects which tenant's properties are read.
        final String tenantIdStr = requestAccessor.getTenantId();
        final long tenantId = TenantIdAccessorFactory.getTenantIdAccessor(requestAccessor).ensureTenantId();
        // is the property saml.logout.global activated ?
        final String performGlobalLogout = getAuthenticationProperty(GLOBAL_LOGOUT_PROPERTY, tenantId);
        if (Boolean.parseBoolean(performGlobalLogout)) {
            // Example: context path "/console" with tenant "2" gives "/console?tenant=2"; with no
            // tenant parameter the result is just "/console".
            return requestAccessor.asHttpServletRequest().getContextPath() + (tenantIdStr != null ? "?tenant=" + tenantIdStr : "");

        }
        // null means global logout is not enabled for this tenant.
        return null;
    }
}
