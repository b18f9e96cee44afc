// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.telnevio.engine.api.*;
import org.restlet.resource.*;
import org.restlet.*;
import javax.servlet.http.HttpSession;
import org.restlet.data.Status;
import org.restlet.ext.servlet.ServletUtils;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public abstract class ResourceFinder extends Finder {

    public static APISession getAPISession(Request request) {
        HttpSession session = ServletUtils.getRequest(request).getSession(false);
        APISession apiSession = session == null ? null : (APISession) session.getAttribute("apiSession");
        if (apiSession == null) {
            throw new ResourceException(Status.CLIENT_ERROR_UNAUTHORIZED, "Not logged in");
        }
        return apiSession;
    }

    protected ProcessAPI getProcessAPI(Request request) {
        APISession apiSession = getAPISession(request);
        try {
            return TenantAPIAccessor.getProcessAPI(apiSession);
        } catch (Exception e) {
            throw new APIException(e);
        }
    }

    protected TenantAdministrationAPI getTenantAdministrationAPI(Request request) {
        APISession apiSession = getAPISession(request);
        try {
            return TenantAPIAccessor.getTenantAdministrationAPI(apiSession);
        } catch (Exception e) {
            throw new APIException(e);
        }
    }
}
