/*
 * Generic datastore for manual tasks: fetches one task by id, creates new tasks, converts engine
 * tasks into console items and searches them. Get confirms that the engine returns a manual task
 * and reports not-found otherwise. Add builds a task creator from the console item, including
 * parsed priority and due date, then converts the created task back. Search reuses the parent's
 * option building, adds a parent-task filter and queries human task instances.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.bpm.flownode.ManualTaskCreator;
import com.telnevio.web.rest.model.bpm.flownode.ManualTaskItem;

import java.util.Date;
import java.util.Map;

import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.bpm.flownode.ManualTaskInstance;
import org.telnevio.engine.bpm.flownode.TaskPriority;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.bpm.flownode.AbstractHumanTaskDatastore;
import org.telnevio.web.rest.server.datastore.bpm.flownode.HumanTaskDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasAdd;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.ui.utils.DateFormat;

/**
 * @param CONSOLE_ITEM
 *        The Console item to return.
 * @param ENGINE_ITEM
 *        The internal item retrieve from Engine.
 */
public class AbstractManualTaskDatastore<CONSOLE_ITEM extends ManualTaskItem, ENGINE_ITEM extends ManualTaskInstance> extends
        AbstractHumanTaskDatastore<CONSOLE_ITEM, ENGINE_ITEM> implements DatastoreHasAdd<CONSOLE_ITEM> {

    public AbstractManualTaskDatastore(final APISession engineSession) {
        super(engineSession);
    }

    /**
     * Static so converters can fill a manual-task item without a datastore instance; it adds the
     * parent container id on top of the common human-task fields.
     */
    protected static ManualTaskItem fillConsoleItem(final ManualTaskItem result, final ManualTaskInstance item) {
        HumanTaskDatastore.fillConsoleItem(result, item);
        result.setParentTaskId(item.getParentContainerId());
        return result;
    }

    @Override
    public CONSOLE_ITEM get(final APIID id) {
        try {
            final HumanTaskInstance humanTaskInstance = getProcessAPI().getHumanTaskInstance(id.toLong());
            // A human task of another kind, or a null result, fails this check and is reported as
            // a missing manual task.
            if (!(humanTaskInstance instanceof ManualTaskInstance)) {
                throw new APIItemNotFoundException("Manual task", id);
            }
            return convertEngineToConsoleItem((ENGINE_ITEM) humanTaskInstance);
        } catch (final APIItemNotFoundException e) {
            throw e;
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public CONSOLE_ITEM add(final CONSOLE_ITEM item) {
        try {
            final ManualTaskCreator manualTaskCreator = createManualTaskCreator(item);
            // Any failure, including a null parent or assignee id or a bad priority or date, ends
            // up wrapped in an API exception.
            final ManualTaskInstance taskInstance = TenantAPIAccessor.getProcessAPI(getEngineSession()).addManualUserTask(manualTaskCreator);
            return convertEngineToConsoleItem((ENGINE_ITEM) taskInstance);
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    protected TaskPriority getPriority(final CONSOLE_ITEM item) {
        // Upper-cases the text before the enum lookup, for example "high" becomes HIGH; a name
        // with no matching constant throws, and a null priority yields null.
        return item.getPriority() != null ? TaskPriority.valueOf(item.getPriority().toUpperCase()) : null;
    }

    private ManualTaskCreator createManualTaskCreator(final CONSOLE_ITEM item) {
        // Parent task id and assignee id are both required, because toLong is called on each
        // directly.
        return new ManualTaskCreator(item.getParentTaskId().toLong(), item.getName())
                .setDisplayName(item.getDisplayName())
                .setAssignTo(item.getAssignedId().toLong())
                .setDescription(item.getDescription())
                .setDueDate(getDueDate(item))
                .setPriority(getPriority(item));
    }

    protected Date getDueDate(final CONSOLE_ITEM item) {
        // Both null and empty due dates give no date; otherwise the SQL-style date text is parsed
        // to epoch milliseconds.
        return item.getDueDate() != null && !item.getDueDate().isEmpty() ? new Date(DateFormat.sqlToLong(item.getDueDate())) : null;
    }

    @Override
    protected SearchOptionsBuilder makeSearchOptionBuilder(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchOptionsBuilder builder = super.makeSearchOptionBuilder(page, resultsByPage, search, orders, filters);
        // Console filter parentTaskId is passed to the engine as parentActivityInstanceId.
        addStringFilterToSearchBuilder(filters, builder, "parentTaskId", "parentActivityInstanceId");
        return builder;
    }

    protected SearchResult<ENGINE_ITEM> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            // The generic search result is cast to the engine item type without checking each
            // element.
            return (SearchResult<ENGINE_ITEM>) getProcessAPI().searchHumanTaskInstances(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

}
