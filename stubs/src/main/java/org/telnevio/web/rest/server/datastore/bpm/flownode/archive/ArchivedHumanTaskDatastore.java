// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

public class ArchivedHumanTaskDatastore extends ArchivedFlowNodeDatastore {

    public ArchivedHumanTaskDatastore(final APISession engineSession) {
        super(engineSession, ArchivedHumanTaskInstance.class);
    }

    public static ArchivedFlowNodeItem fillConsoleItem(final ArchivedFlowNodeItem result, final ArchivedHumanTaskInstance item) {
        return ArchivedFlowNodeDatastore.fillConsoleItem(result, item);
    }

    @Override
    protected SearchResult<ArchivedHumanTaskInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            return getProcessAPI().searchArchivedHumanTasks(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
