// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.cases;

import java.util.Map;

import org.telnevio.engine.bpm.process.ProcessInstance;
import org.telnevio.engine.bpm.process.ProcessInstanceNotFoundException;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class CaseDatastore extends CommonDatastore<CaseItem, ProcessInstance> implements DatastoreHasGet<CaseItem>, DatastoreHasSearch<CaseItem> {

    static final Map<String, String> SEARCH_FIELDS = searchFields("processId", "processDefinitionId", "rootCaseId", "rootProcessInstanceId",
            "started_by", "startedBy", "startedBySubstitute", "startedBySubstitute", "start", "startDate", "end_date", "endDate",
            "last_update_date", "lastUpdate");

    public CaseDatastore(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected CaseItem convertEngineToConsoleItem(final ProcessInstance item) {
        return new CaseItemConverter().convert(item);
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return SEARCH_FIELDS;
    }

    @Override
    public CaseItem get(final APIID id) {
        try {
            return convertEngineToConsoleItem(getProcessAPI().getProcessInstance(id.toLong()));
        } catch (final ProcessInstanceNotFoundException e) {
            throw new APIItemNotFoundException("case", id);
        }
    }

    @Override
    public ItemSearchResult<CaseItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<ProcessInstance> result = runSearch(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters), filters);
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }

    protected SearchResult<ProcessInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            return getProcessAPI().searchProcessInstances(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
