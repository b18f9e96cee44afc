// Stand-in for the base portal framework.
package org.telnevio.console.common.server.auth.impl.standard;

import org.telnevio.console.common.server.auth.*;
import java.util.*;
import java.io.Serializable;
import javax.servlet.ServletException;
import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.console.common.server.login.credentials.Credentials;
import org.telnevio.console.common.server.login.localization.UrlBuilder;

public class StandardAuthenticationManagerImpl implements AuthenticationManager {

    @Override
    public String getLoginPageURL(HttpServletRequestAccessor requestAccessor, String redirectURL) throws ServletException {
        return new UrlBuilder(requestAccessor.asHttpServletRequest().getContextPath() + "/loginservice")
                .appendParameter("tenant", requestAccessor.getTenantId()).appendParameter("redirectUrl", redirectURL).build();
    }

    @Override
    public Map<String, Serializable> authenticate(HttpServletRequestAccessor requestAccessor, Credentials credentials) throws AuthenticationFailedException {
        return Collections.emptyMap();
    }

    @Override
    public String getLogoutPageURL(HttpServletRequestAccessor requestAccessor, String redirectURL) throws ServletException {
        return null;
    }
}
