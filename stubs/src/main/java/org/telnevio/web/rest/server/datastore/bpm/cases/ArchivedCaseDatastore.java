// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.cases;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.bpm.process.*;
import java.util.*;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.toolkit.client.data.APIID;

public class ArchivedCaseDatastore extends CommonDatastore<CaseItem, ArchivedProcessInstance> implements DatastoreHasGet<CaseItem>,
        DatastoreHasSearch<CaseItem> {

    private static final Map<String, String> SEARCH_FIELDS = new HashMap<>(CaseDatastore.SEARCH_FIELDS);

    static {
        SEARCH_FIELDS.putAll(searchFields("caseId", "sourceObjectId", "archivedDate", "archiveDate"));
    }

    public ArchivedCaseDatastore(APISession engineSession) { super(engineSession, SEARCH_FIELDS); }

    @Override
    protected CaseItem convertEngineToConsoleItem(ArchivedProcessInstance item) {
        CaseItem caseItem = CaseItemConverter.fill(new CaseItem(), item);
        caseItem.setAttribute("sourceObjectId", item.getSourceObjectId());
        caseItem.setAttribute("archivedDate", item.getArchiveDate());
        return caseItem;
    }

    @Override
    public CaseItem get(APIID id) { return fetch("archivedCase", id, getProcessAPI()::getArchivedProcessInstance); }

    @Override
    protected SearchResult<ArchivedProcessInstance> runSearch(SearchOptionsBuilder builder, Map<String, String> filters) {
        return getProcessAPI().searchArchivedProcessInstances(builder.done());
    }
}
