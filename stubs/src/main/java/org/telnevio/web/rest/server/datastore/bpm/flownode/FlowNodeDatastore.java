// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeBase;
import org.telnevio.engine.bpm.flownode.FlowNodeInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeInstanceNotFoundException;
import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class FlowNodeDatastore extends CommonDatastore<FlowNodeItem, FlowNodeInstance> implements DatastoreHasGet<FlowNodeItem>,
        DatastoreHasSearch<FlowNodeItem> {

    public static final Map<String, String> SEARCH_FIELDS = searchFields("processId", "processDefinitionId", "caseId", "parentProcessInstanceId",
            "parentCaseId", "parentProcessInstanceId", "rootCaseId", "rootProcessInstanceId", "assigned_id", "assigneeId", "dueDate",
            "expectedEndDate", "reached_state_date", "reachedStateDate", "last_update_date", "lastUpdateDate", "archivedDate", "archiveDate",
            "supervisor_id", null, "parentTaskId", null);

    public FlowNodeDatastore(final APISession engineSession) {
        super(engineSession);
    }

    public static <T extends FlowNodeItem> T fillConsoleItem(final T result, final FlowNodeBase item) {
        result.setId(item.getId());
        result.setName(item.getName());
        result.setDisplayName(item.getDisplayName());
        result.setDescription(item.getDescription());
        result.setState(item.getState());
        result.setType(item.getType());
        result.setProcessId(item.getProcessDefinitionId());
        result.setCaseId(item.getParentProcessInstanceId());
        result.setParentCaseId(item.getParentProcessInstanceId());
        result.setRootCaseId(item.getRootProcessInstanceId());
        result.setExecutedBy(item.getExecutedBy());
        result.setReachedStateDate(item.getReachedStateDate());
        result.setLastUpdateDate(item.getLastUpdateDate());
        if (item instanceof HumanTaskInstance || item instanceof ArchivedHumanTaskInstance) {
            result.setAssignedId(item.getAssigneeId());
            result.setPriority(item.getPriority() == null ? null : item.getPriority().name().toLowerCase());
            result.setDueDate(item.getExpectedEndDate());
        }
        return result;
    }

    @Override
    protected FlowNodeItem convertEngineToConsoleItem(final FlowNodeInstance item) {
        return FlowNodeConverter.convertEngineToConsoleItem(item);
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return SEARCH_FIELDS;
    }

    @Override
    public FlowNodeItem get(final APIID id) {
        try {
            return convertEngineToConsoleItem(getProcessAPI().getFlowNodeInstance(id.toLong()));
        } catch (final FlowNodeInstanceNotFoundException e) {
            throw new APIItemNotFoundException("flowNode", id);
        }
    }

    @Override
    public ItemSearchResult<FlowNodeItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<FlowNodeInstance> result = runSearch(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters), filters);
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }

    protected SearchResult<FlowNodeInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            return getProcessAPI().searchFlowNodeInstances(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
