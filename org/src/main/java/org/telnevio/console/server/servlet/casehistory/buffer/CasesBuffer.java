/*
 * Pages archived cases from the engine and acts as an AbstractBuffer of history entries ordered by
 * archive date, then case id. Each getNextBlock call builds a fresh search for the next page. The
 * search matches cases in the initializing or completed state that were archived between from and
 * to, optionally narrowed to one process definition or one case, and the results are passed to the
 * converter.
 */
package org.telnevio.console.server.servlet.casehistory.buffer;

import java.util.Date;
import java.util.List;

import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ProcessInstanceState;
import org.telnevio.engine.search.Order;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.web.rest.server.engineclient.CaseEngineClient;

public class CasesBuffer extends AbstractBuffer<CaseHistoryEntry> {

    private int pageCount = 0;

    private int engineRequestsBlockSize = 100;

    private CaseEngineClient caseEngineClient;

    private CaseHistoryConverter converter;

    private Date from;
    private Date to;
    private long appsId = -1;
    private long caseId = -1;

    public CasesBuffer(CaseEngineClient caseEngineClient, CaseHistoryConverter converter, Date from, Date to) {
        this.caseEngineClient = caseEngineClient;
        this.converter = converter;
        this.from = from;
        this.to = to;
    }

    @Override
    protected List<CaseHistoryEntry> getNextBlock() {
        // The post-increment means the first call starts at offset 0, and with the default size of
        // 100 the third call starts at 200.
        SearchOptionsBuilder optionsBuilder = new SearchOptionsBuilder(pageCount++ * engineRequestsBlockSize, engineRequestsBlockSize);

        // Each state gets the full filter set on its own side of the or, so the app, case and date
        // limits hold for both states.
        addFiltersForState(optionsBuilder, ProcessInstanceState.INITIALIZING);
        optionsBuilder.or();
        addFiltersForState(optionsBuilder, ProcessInstanceState.COMPLETED);

        // The secondary sort on sourceObjectId gives a fixed order between cases with equal
        // archive dates, which keeps paging consistent.
        optionsBuilder.sort("archiveDate", Order.ASC);
        optionsBuilder.sort("sourceObjectId", Order.ASC);

        List<ArchivedProcessInstance> cases = caseEngineClient.searchArchivedCasesInAllStates(optionsBuilder.done());

        return converter.convertCases(cases);
    }

    private void addFiltersForState(SearchOptionsBuilder optionsBuilder, ProcessInstanceState processInstanceState) {
        // A value of 0 or below, including the default -1, leaves the filter off.
        if (appsId > 0) {
            optionsBuilder.filter("processDefinitionId", appsId);
        }
        if (caseId > 0) {
            optionsBuilder.filter("sourceObjectId", caseId);
        }

        optionsBuilder.between("archiveDate", from.getTime(), to.getTime());
        optionsBuilder.filter("stateId", processInstanceState.getId());
        optionsBuilder.filter("callerId", -1l);
    }

    public void setEngineRequestsBlockSize(int engineRequestsBlockSize) {
        this.engineRequestsBlockSize = engineRequestsBlockSize;
    }

    public void setAppId(long appsId) {
        this.appsId = appsId;
    }

    public void setCaseId(long caseId) {
        this.caseId = caseId;
    }


}
