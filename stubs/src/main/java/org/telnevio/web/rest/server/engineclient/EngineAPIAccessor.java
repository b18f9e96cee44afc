// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

import org.telnevio.engine.api.IdentityAPI;
import org.telnevio.engine.api.PageAPI;
import org.telnevio.engine.api.ProcessAPI;
import org.telnevio.engine.api.ProfileAPI;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class EngineAPIAccessor {

    private final APISession session;

    public EngineAPIAccessor(final APISession session) {
        this.session = session;
    }

    public APISession getSession() {
        return session;
    }

    public ProcessAPI getProcessAPI() {
        try {
            return TenantAPIAccessor.getProcessAPI(session);
        } catch (final Exception e) {
            throw new APIException("Error when getting engine process API", e);
        }
    }

    public ProfileAPI getProfileAPI() {
        try {
            return TenantAPIAccessor.getProfileAPI(session);
        } catch (final Exception e) {
            throw new APIException("Error when getting engine profile API", e);
        }
    }

    public IdentityAPI getIdentityAPI() {
        try {
            return TenantAPIAccessor.getIdentityAPI(session);
        } catch (final Exception e) {
            throw new APIException("Error when getting engine identity API", e);
        }
    }

    public PageAPI getPageAPI() {
        try {
            return TenantAPIAccessor.getPageAPI(session);
        } catch (final Exception e) {
            throw new APIException("Error when getting engine page API", e);
        }
    }
}
