/*
 * Keeps its own reference to the extended accessor and hands its process and profile APIs to the
 * project's client subclasses. The overrides return those subclasses, so callers of this factory
 * get the extended clients without casting.
 */
package com.telnevio.web.rest.server.engineclient;

import org.telnevio.web.rest.server.engineclient.EngineClientFactory;

/**
 * Engine client factory that builds the project's engine clients over the extended engine APIs.
 */
public class EngineClientFactoryExt extends EngineClientFactory {

    /**
     * Typed as the extended accessor so the extended APIs are reachable here.
     */
    private final EngineAPIAccessorExt accessor;

    public EngineClientFactoryExt(final EngineAPIAccessorExt accessor) {
        super(accessor);
        this.accessor = accessor;
    }

    @Override
    public ProcessEngineClientExt createProcessEngineClient() {
        return new ProcessEngineClientExt(accessor.getProcessAPI());
    }

    @Override
    public ProfileEngineClientExt createProfileEngineClient() {
        return new ProfileEngineClientExt(accessor.getProfileAPI());
    }

    /**
     * Shares the profile API with the profile client; profile entries have no separate engine API
     * here.
     */
    public ProfileEntryEngineClientExt createProfileEntryEngineClient() {
        return new ProfileEntryEngineClientExt(accessor.getProfileAPI());
    }
}
