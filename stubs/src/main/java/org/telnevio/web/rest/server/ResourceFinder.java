// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import javax.servlet.http.HttpSession;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.Status;
import org.restlet.ext.servlet.ServletUtils;
import org.restlet.resource.Finder;
import org.restlet.resource.ResourceException;
import org.restlet.resource.ServerResource;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.api.TenantAdministrationAPI;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public abstract class ResourceFinder extends Finder {

    public static APISession getAPISession(final Request request) {
        final HttpSession session = ServletUtils.getRequest(request).getSession(false);
        final APISession apiSession = session == null ? null : (APISession) session.getAttribute("apiSession");
        if (apiSession == null) {
            throw new ResourceException(Status.CLIENT_ERROR_UNAUTHORIZED, "Not logged in");
        }
        return apiSession;
    }

    protected ProcessAPI getProcessAPI(final Request request) {
        final APISession apiSession = getAPISession(request);
        try {
            return TenantAPIAccessor.getProcessAPI(apiSession);
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    protected TenantAdministrationAPI getTenantAdministrationAPI(final Request request) {
        final APISession apiSession = getAPISession(request);
        try {
            return TenantAPIAccessor.getTenantAdministrationAPI(apiSession);
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public abstract ServerResource create(Request request, Response response);
}
