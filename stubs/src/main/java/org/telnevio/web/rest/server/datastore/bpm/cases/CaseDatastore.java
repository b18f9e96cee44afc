// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.cases;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.bpm.process.*;
import java.util.Map;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.toolkit.client.data.APIID;

public class CaseDatastore extends CommonDatastore<CaseItem, ProcessInstance> implements DatastoreHasGet<CaseItem>, DatastoreHasSearch<CaseItem> {

    static final Map<String, String> SEARCH_FIELDS = searchFields("processId", "processDefinitionId", "rootCaseId", "rootProcessInstanceId",
            "started_by", "startedBy", "startedBySubstitute", "startedBySubstitute", "start", "startDate", "end_date", "endDate",
            "last_update_date", "lastUpdate");

    public CaseDatastore(APISession engineSession) { super(engineSession, SEARCH_FIELDS); }

    @Override
    protected CaseItem convertEngineToConsoleItem(ProcessInstance item) { return new CaseItemConverter().convert(item); }

    @Override
    public CaseItem get(APIID id) { return fetch("case", id, getProcessAPI()::getProcessInstance); }

    @Override
    protected SearchResult<ProcessInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProcessAPI().searchProcessInstances(builder.done());
    }
}
