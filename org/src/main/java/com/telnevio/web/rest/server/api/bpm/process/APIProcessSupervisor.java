/*
 * Lists process supervisors read-only through the engine's supervisor search, which takes the
 * options the base builds. Items name their fields process_id and user_id, and engineField maps
 * those same names to engine fields, so a filter can use the names the items show.
 */
package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.api.bpm.APIReadOnly;
import com.telnevio.web.rest.server.engineclient.EngineAPIAccessorExt;

import java.util.Map;

import org.telnevio.engine.bpm.supervisor.ProcessSupervisor;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;

/**
 * Read-only search of process supervisors, filtered by process_id or user_id.
 */
public class APIProcessSupervisor extends APIReadOnly<ProcessSupervisor> {

    @Override
    protected String engineField(final String filter) {
        // For example a user_id=7 filter becomes userId=7 and process_id becomes
        // processDefinitionId; any other name passes unchanged.
        return "process_id".equals(filter) ? "processDefinitionId" : "user_id".equals(filter) ? "userId" : filter;
    }

    @Override
    protected SearchResult<ProcessSupervisor> find(final int page, final int resultsByPage, final SearchOptionsBuilder builder,
            final Map<String, String> filters) {
        return new EngineAPIAccessorExt(getEngineSession()).getProcessAPI().searchProcessSupervisors(builder.done());
    }

    @Override
    protected Object[] attributes(final ProcessSupervisor supervisor) {
        return new Object[] { "id", supervisor.getSupervisorId(), "process_id", supervisor.getProcessDefinitionId(), "user_id",
                supervisor.getUserId() };
    }
}
