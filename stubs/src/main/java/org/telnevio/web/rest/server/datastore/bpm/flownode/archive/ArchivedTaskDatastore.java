// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import org.telnevio.engine.search.*;
import org.telnevio.engine.bpm.flownode.*;
import java.util.Map;
import org.telnevio.engine.session.APISession;

public class ArchivedTaskDatastore extends ArchivedFlowNodeDatastore {

    public ArchivedTaskDatastore(APISession engineSession) { super(engineSession, ArchivedActivityInstance.class); }

    @Override
    protected SearchResult<? extends ArchivedFlowNodeInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        builder.and().leftParenthesis().filter("kind", "user").or().filter("kind", "manual").or().filter("kind", "auto").rightParenthesis();
        return super.runSearch(builder, filters);
    }
}
