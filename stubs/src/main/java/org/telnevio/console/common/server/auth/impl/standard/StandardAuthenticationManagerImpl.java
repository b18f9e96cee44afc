// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth.impl.standard;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import javax.servlet.ServletException;

import org.telnevio.console.common.server.auth.AuthenticationFailedException;
import org.telnevio.console.common.server.auth.AuthenticationManager;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.credentials.Credentials;
import org.telnevio.console.common.server.login.localization.UrlBuilder;

public class StandardAuthenticationManagerImpl implements AuthenticationManager {

    @Override
    public String getLoginPageURL(final HttpServletRequestAccessor requestAccessor, final String redirectURL) throws ServletException {
        final UrlBuilder url = new UrlBuilder(requestAccessor.asHttpServletRequest().getContextPath() + "/loginservice");
        if (requestAccessor.getTenantId() != null) {
            url.appendParameter("tenant", requestAccessor.getTenantId());
        }
        if (redirectURL != null) {
            url.appendParameter("redirectUrl", redirectURL);
        }
        return url.build();
    }

    @Override
    public Map<String, Serializable> authenticate(final HttpServletRequestAccessor requestAccessor, final Credentials credentials)
            throws AuthenticationFailedException {
        return Collections.emptyMap();
    }

    @Override
    public String getLogoutPageURL(final HttpServletRequestAccessor requestAccessor, final String redirectURL) throws ServletException {
        return null;
    }
}
