// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth;

import java.io.Serializable;
import java.util.Map;

import javax.servlet.ServletException;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.credentials.Credentials;

public interface AuthenticationManager {

    String getLoginPageURL(HttpServletRequestAccessor requestAccessor, String redirectURL) throws ServletException;
    Map<String, Serializable> authenticate(HttpServletRequestAccessor requestAccessor, Credentials credentials) throws AuthenticationFailedException;
    String getLogoutPageURL(HttpServletRequestAccessor requestAccessor, String redirectURL) throws ServletException;
}
