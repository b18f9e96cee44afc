// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.engineclient;

public class EngineClientFactory {

    private final EngineAPIAccessor accessor;

    public EngineClientFactory(EngineAPIAccessor accessor) { this.accessor = accessor; }

    public ProcessEngineClient createProcessEngineClient() { return new ProcessEngineClient(accessor.getProcessAPI()); }

    public CaseEngineClient createCaseEngineClient() { return new CaseEngineClient(accessor.getProcessAPI()); }

    public FlowNodeEngineClient createFlowNodeEngineClient() { return new FlowNodeEngineClient(accessor.getProcessAPI()); }

    public HumanTaskEngineClient createHumanTaskEngineClient() { return new HumanTaskEngineClient(accessor.getProcessAPI()); }

    public UserEngineClient createUserEngineClient() { return new UserEngineClient(accessor.getIdentityAPI()); }

    public ProfileEngineClient createProfileEngineClient() { return new ProfileEngineClient(accessor.getProfileAPI()); }

    public PageEngineClient createPageEngineClient() { return new PageEngineClient(accessor.getPageAPI()); }
}
