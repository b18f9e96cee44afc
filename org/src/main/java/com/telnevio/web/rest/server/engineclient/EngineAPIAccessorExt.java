package com.telnevio.web.rest.server.engineclient;

import com.telnevio.engine.api.ProcessAPI;
import com.telnevio.engine.api.ProfileAPI;
import com.telnevio.engine.api.TenantAPIAccessor;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

/**
 * Narrows the engine API getters to the com.telnevio API types. Each call fetches a fresh API
 * from the tenant accessor with this session.
 */
public class EngineAPIAccessorExt extends EngineAPIAccessor {

    public EngineAPIAccessorExt(final APISession session) {
        super(session);
    }

    @Override
    public ProcessAPI getProcessAPI() {
        // Any failure, checked or not, is rethrown as an unchecked APIException that keeps the
        // cause.
        try {
            return TenantAPIAccessor.getProcessAPI(getSession());
        } catch (final Exception e) {
            throw new APIException("Error when getting engine process API", e);
        }
    }

    @Override
    public ProfileAPI getProfileAPI() {
        try {
            return TenantAPIAccessor.getProfileAPI(getSession());
        } catch (final Exception e) {
            throw new APIException("Error when getting engine profile API", e);
        }
    }

}
