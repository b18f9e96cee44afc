// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.cases;

import java.util.HashMap;
import java.util.Map;

import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ArchivedProcessInstanceNotFoundException;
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

public class ArchivedCaseDatastore extends CommonDatastore<CaseItem, ArchivedProcessInstance> implements DatastoreHasGet<CaseItem>,
        DatastoreHasSearch<CaseItem> {

    private static final Map<String, String> SEARCH_FIELDS = new HashMap<>(CaseDatastore.SEARCH_FIELDS);

    static {
        SEARCH_FIELDS.putAll(searchFields("caseId", "sourceObjectId", "archivedDate", "archiveDate"));
    }

    public ArchivedCaseDatastore(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected CaseItem convertEngineToConsoleItem(final ArchivedProcessInstance item) {
        final CaseItem caseItem = CaseItemConverter.fill(new CaseItem(), item);
        caseItem.setAttribute("sourceObjectId", item.getSourceObjectId());
        caseItem.setAttribute("archivedDate", item.getArchiveDate());
        return caseItem;
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return SEARCH_FIELDS;
    }

    @Override
    public CaseItem get(final APIID id) {
        try {
            return convertEngineToConsoleItem(getProcessAPI().getArchivedProcessInstance(id.toLong()));
        } catch (final ArchivedProcessInstanceNotFoundException e) {
            throw new APIItemNotFoundException("archivedCase", id);
        }
    }

    @Override
    public ItemSearchResult<CaseItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<ArchivedProcessInstance> result = runSearch(makeSearchOptionBuilder(page, resultsByPage, search, orders, filters),
                filters);
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }

    protected SearchResult<ArchivedProcessInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            return getProcessAPI().searchArchivedProcessInstances(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
