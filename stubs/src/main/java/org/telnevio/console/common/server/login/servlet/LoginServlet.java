// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.servlet;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.telnevio.console.common.server.auth.AuthenticationFailedException;
import org.telnevio.console.common.server.auth.AuthenticationManagerFactory;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.TenantIdAccessorFactory;
import org.telnevio.console.common.server.login.credentials.Credentials;
import org.telnevio.console.common.server.login.credentials.LoginDatastore;
import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.server.JsonResponse;

public class LoginServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(LoginServlet.class.getName());

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        final HttpServletRequestAccessor accessor = new HttpServletRequestAccessor(request);
        final long tenantId;
        try {
            tenantId = TenantIdAccessorFactory.getTenantIdAccessor(accessor).ensureTenantId();
        } catch (final ServletException e) {
            JsonResponse.error(response, HttpServletResponse.SC_BAD_REQUEST, "ServletException", e.getMessage());
            return;
        }
        final APISession apiSession;
        try {
            final Credentials credentials = (Credentials) Class.forName(getInitParameter("credentialsClass"))
                    .getConstructor(String.class, String.class, long.class).newInstance(accessor.getUsername(), accessor.getPassword(), tenantId);
            final LoginDatastore datastore = (LoginDatastore) Class.forName(getInitParameter("loginDatastoreClass")).getConstructor().newInstance();
            final Map<String, Serializable> authenticated = AuthenticationManagerFactory.getAuthenticationManager(tenantId).authenticate(accessor, credentials);
            if (authenticated.isEmpty()) {
                apiSession = datastore.login(tenantId, credentials.getName(), credentials.getPassword());
            } else {
                final Map<String, Serializable> engineCredentials = new HashMap<>(authenticated);
                engineCredentials.putIfAbsent("authentication.tenant.id", tenantId);
                apiSession = datastore.login(engineCredentials);
            }
        } catch (final AuthenticationFailedException | BonitaException e) {
            Throwable cause = e;
            while (cause.getCause() != null && cause.getCause().getMessage() != null) {
                cause = cause.getCause();
            }
            LOGGER.log(Level.INFO, "Login refused: " + cause.getMessage());
            JsonResponse.error(response, HttpServletResponse.SC_UNAUTHORIZED, e.getClass().getSimpleName(), cause.getMessage());
            return;
        } catch (final ReflectiveOperationException | ClassCastException e) {
            throw new ServletException("The login classes of web.xml cannot be used", e);
        }
        if (request.getSession(false) != null) {
            request.changeSessionId();
        }
        request.getSession(true).setAttribute("apiSession", apiSession);
        final String redirectUrl = accessor.getRedirectUrl();
        if (redirectUrl != null && !redirectUrl.matches("(?s)([a-zA-Z][a-zA-Z0-9+.-]*:|//|\\\\).*")) {
            response.sendRedirect(redirectUrl);
            return;
        }
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("user_id", apiSession.getUserId());
        body.put("user_name", apiSession.getUserName());
        body.put("tenant_id", apiSession.getTenantId());
        JsonResponse.write(response, HttpServletResponse.SC_OK, body);
    }
}
