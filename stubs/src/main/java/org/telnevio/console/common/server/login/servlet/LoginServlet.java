// Stand-in for the base portal framework.
package org.telnevio.console.common.server.login.servlet;

import org.telnevio.console.common.server.login.credentials.*;
import org.telnevio.console.common.server.login.*;
import org.telnevio.console.common.server.auth.*;
import javax.servlet.http.*;
import java.util.logging.*;
import java.util.*;
import java.io.*;
import javax.servlet.ServletException;
import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.server.JsonResponse;

public class LoginServlet extends HttpServlet {

    private static final Logger LOGGER = Logger.getLogger(LoginServlet.class.getName());

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        HttpServletRequestAccessor accessor = new HttpServletRequestAccessor(request);
        long tenantId;
        try {
            tenantId = TenantIdAccessorFactory.getTenantIdAccessor(accessor).ensureTenantId();
        } catch (ServletException e) {
            JsonResponse.error(response, 400, "ServletException", e.getMessage());
            return;
        }
        APISession apiSession;
        try {
            Credentials credentials = (Credentials) Class.forName(getInitParameter("credentialsClass"))
                    .getConstructor(String.class, String.class, long.class).newInstance(accessor.getUsername(), accessor.getPassword(), tenantId);
            LoginDatastore datastore = (LoginDatastore) Class.forName(getInitParameter("loginDatastoreClass")).getConstructor().newInstance();
            Map<String, Serializable> authenticated = AuthenticationManagerFactory.getAuthenticationManager(tenantId).authenticate(accessor, credentials);
            if (authenticated.isEmpty()) {
                apiSession = datastore.login(tenantId, credentials.getName(), credentials.getPassword());
            } else {
                Map<String, Serializable> engineCredentials = new HashMap<>(authenticated);
                engineCredentials.putIfAbsent("authentication.tenant.id", tenantId);
                apiSession = datastore.login(engineCredentials);
            }
        } catch (AuthenticationFailedException | BonitaException e) {
            Throwable cause = e;
            while (cause.getCause() != null && cause.getCause().getMessage() != null) cause = cause.getCause();
            LOGGER.log(Level.INFO, "Login refused: " + cause.getMessage());
            JsonResponse.error(response, 401, e.getClass().getSimpleName(), cause.getMessage());
            return;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ServletException("The login classes of web.xml cannot be used", e);
        }
        if (request.getSession(false) != null) request.changeSessionId();
        request.getSession(true).setAttribute("apiSession", apiSession);
        String redirectUrl = accessor.getRedirectUrl();
        if (redirectUrl != null && !redirectUrl.matches("(?s)([a-zA-Z][a-zA-Z0-9+.-]*:|//|\\\\).*")) {
            response.sendRedirect(redirectUrl);
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("user_id", apiSession.getUserId());
        body.put("user_name", apiSession.getUserName());
        body.put("tenant_id", apiSession.getTenantId());
        JsonResponse.write(response, 200, body);
    }
}
