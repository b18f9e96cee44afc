// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.bpm.flownode.*;
import java.util.Map;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.FlowNodeItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.toolkit.client.data.APIID;

public class FlowNodeDatastore extends CommonDatastore<FlowNodeItem, FlowNodeInstance> implements DatastoreHasGet<FlowNodeItem>,
        DatastoreHasSearch<FlowNodeItem> {

    public static final Map<String, String> SEARCH_FIELDS = searchFields("processId", "processDefinitionId", "caseId", "parentProcessInstanceId",
            "parentCaseId", "parentProcessInstanceId", "rootCaseId", "rootProcessInstanceId", "assigned_id", "assigneeId", "dueDate",
            "expectedEndDate", "reached_state_date", "reachedStateDate", "last_update_date", "lastUpdateDate", "archivedDate", "archiveDate",
            "supervisor_id", null, "parentTaskId", null);

    public FlowNodeDatastore(APISession engineSession) { super(engineSession, SEARCH_FIELDS); }

    public static <T extends FlowNodeItem> T fillConsoleItem(T result, FlowNodeBase item) {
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
    protected FlowNodeItem convertEngineToConsoleItem(FlowNodeInstance item) { return FlowNodeConverter.convertEngineToConsoleItem(item); }

    @Override
    public FlowNodeItem get(APIID id) { return fetch("flowNode", id, getProcessAPI()::getFlowNodeInstance); }

    @Override
    protected SearchResult<FlowNodeInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProcessAPI().searchFlowNodeInstances(builder.done());
    }
}
