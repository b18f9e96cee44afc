// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import org.telnevio.engine.search.*;
import java.util.Map;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;

public class ArchivedHumanTaskDatastore extends ArchivedFlowNodeDatastore {

    public ArchivedHumanTaskDatastore(APISession engineSession) { super(engineSession, ArchivedHumanTaskInstance.class); }

    public static ArchivedFlowNodeItem fillConsoleItem(ArchivedFlowNodeItem result, ArchivedHumanTaskInstance item) {
        return ArchivedFlowNodeDatastore.fillConsoleItem(result, item);
    }

    @Override
    protected SearchResult<ArchivedHumanTaskInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProcessAPI().searchArchivedHumanTasks(builder.done());
    }
}
