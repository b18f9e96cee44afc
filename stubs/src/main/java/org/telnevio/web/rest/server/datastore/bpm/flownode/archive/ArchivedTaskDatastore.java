// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.ArchivedActivityInstance;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;

public class ArchivedTaskDatastore extends ArchivedFlowNodeDatastore {

    public ArchivedTaskDatastore(final APISession engineSession) {
        super(engineSession, ArchivedActivityInstance.class);
    }

    @Override
    protected SearchResult<? extends ArchivedFlowNodeInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        builder.and().leftParenthesis().filter("kind", "user").or().filter("kind", "manual").or().filter("kind", "auto").rightParenthesis();
        return super.runSearch(builder, filters);
    }
}
