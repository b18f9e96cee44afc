/*
 * Datastore for archived manual tasks, built on the archived flow node datastore with
 * ArchivedManualTaskInstance as its engine type. Searches add a fixed kind filter of "manual", map
 * the console's parentTaskId filter to the engine's parentActivityInstanceId, and run as an
 * archived human task search. Each result is filled with the human-task fields and then its parent
 * task id.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import com.telnevio.web.rest.model.bpm.flownode.archive.ArchivedManualTaskItem;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ArchivedManualTaskInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedFlowNodeDatastore;
import org.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedHumanTaskDatastore;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;

/**
 * Archived manual tasks: the archived human tasks of kind manual, each with its parent task id.
 */
public class ArchivedManualTaskDatastore extends ArchivedFlowNodeDatastore {

    public ArchivedManualTaskDatastore(final APISession engineSession) {
        // The engine class tells the parent datastore which archived instance type this store
        // works on.
        super(engineSession, ArchivedManualTaskInstance.class);
    }

    /**
     * Public and static so other datastores can fill a manual-task item the same way; it fills the
     * given item in place and returns it.
     */
    public static ArchivedManualTaskItem fillConsoleItem(final ArchivedManualTaskItem result, final ArchivedManualTaskInstance item) {
        ArchivedHumanTaskDatastore.fillConsoleItem(result, item);
        // The parent task id is the engine's parent container id.
        result.setParentTaskId(item.getParentContainerId());
        return result;
    }

    @Override
    protected ArchivedFlowNodeItem convertEngineToConsoleItem(final ArchivedFlowNodeInstance item) {
        // The cast holds because runSearch keeps only manual tasks; another archived kind here
        // would fail with ClassCastException.
        return fillConsoleItem(new ArchivedManualTaskItem(), (ArchivedManualTaskInstance) item);
    }

    @Override
    protected SearchOptionsBuilder makeSearchOptionBuilder(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = super.makeSearchOptionBuilder(page, resultsByPage, search, orders, filters);
        // Maps a parentTaskId filter from the request, if any, to the engine's
        // parentActivityInstanceId field.
        addStringFilterToSearchBuilder(filters, builder, "parentTaskId", "parentActivityInstanceId");
        // Added on every search, so callers cannot widen the result to other human task kinds.
        return builder.filter("kind", "manual");
    }

    @Override
    protected SearchResult<? extends ArchivedFlowNodeInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            // Any exception from the engine search, checked or not, is rethrown as APIException.
            return getProcessAPI().searchArchivedHumanTasks(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
