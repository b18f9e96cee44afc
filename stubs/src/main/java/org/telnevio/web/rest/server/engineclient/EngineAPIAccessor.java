// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.*;
import java.util.concurrent.Callable;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.toolkit.client.data.APIID;

public class EngineAPIAccessor {

    private final APISession session;

    public EngineAPIAccessor(APISession session) { this.session = session; }

    public APISession getSession() { return session; }

    public ProcessAPI getProcessAPI() { return call("Error when getting engine process API", () -> TenantAPIAccessor.getProcessAPI(session)); }

    public ProfileAPI getProfileAPI() { return call("Error when getting engine profile API", () -> TenantAPIAccessor.getProfileAPI(session)); }

    public IdentityAPI getIdentityAPI() { return call("Error when getting engine identity API", () -> TenantAPIAccessor.getIdentityAPI(session)); }

    public PageAPI getPageAPI() { return call("Error when getting engine page API", () -> TenantAPIAccessor.getPageAPI(session)); }

    static <T> T call(String errorMessage, Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new APIException(errorMessage, e);
        }
    }

    interface Lookup<T> {
        T get() throws NotFoundException;
    }

    static <T> T find(String resource, APIID id, Lookup<T> lookup) {
        try {
            return lookup.get();
        } catch (NotFoundException e) {
            throw new APIItemNotFoundException(resource, id);
        }
    }
}
