/*
 * Reads case history through engine clients logged in as alice. The task and case buffers fetch
 * engine results in small blocks, and popping each buffer to its end must give every entry in the
 * expected order. The data provider returns a case archived at the same date as a task before that
 * task, then an empty batch.
 */
package org.telnevio.console.server.servlet.casehistory;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.telnevio.console.server.servlet.casehistory.buffer.*;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryState;
import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.test.PortalServer;
import org.telnevio.web.rest.server.engineclient.*;

public class CaseHistoryDataProviderTest {

    static EngineClientFactory factory() throws Exception {
        // Called first, its result unused, so the shared server exists before the engine login.
        PortalServer.get();
        return new EngineClientFactory(new EngineAPIAccessor(TenantAPIAccessor.getLoginAPI().login("alice", "bpm")));
    }

    private static List<String> drain(AbstractBuffer<CaseHistoryEntry> buffer) {
        List<String> entries = new ArrayList<>();
        // Pops until null, formatting each entry as case id, state and task name.
        for (CaseHistoryEntry e; (e = buffer.pop()) != null;) {
            entries.add(e.getCaseId() + " " + e.getState() + " " + e.getTaskName());
        }
        return entries;
    }

    @Test
    public void buffersPageThroughTheEngine() throws Exception {
        EngineClientFactory f = factory();
        // All four lookups answer null, so entries carry only what the engine returns.
        CaseHistoryConverter converter = new CaseHistoryConverter(id -> null, id -> null, id -> null, id -> null);
        Date from = new Date(1709251200000L), to = new Date(1709856000000L);
        TasksBuffer tasks = new TasksBuffer(f.createFlowNodeEngineClient(), converter, from, to);
        // Blocks of two tasks and one case force several engine requests, so each expected list
        // spans page boundaries.
        tasks.setEngineRequestsBlockSize(2);
        CasesBuffer cases = new CasesBuffer(f.createCaseEngineClient(), converter, from, to);
        cases.setEngineRequestsBlockSize(1);
        assertEquals(asList("1003 DONE Submit", "1001 CREATED Check receipts", "1001 DONE Call employee", "1004 SKIPPED Approve leave",
                "1003 DONE Validate"), drain(tasks));
        // Case entries have no task, so their task name prints as null.
        assertEquals(asList("1001 STARTED null", "1003 STARTED null", "1004 STARTED null", "1003 ARCHIVED null", "1004 ARCHIVED null"),
                drain(cases));
    }

    @Test
    public void aCaseComesBeforeATaskOfTheSameDate() throws Exception {
        CaseHistoryDataProvider provider = new CaseHistoryDataProvider(factory(), new Date(1714521600000L), new Date(1714694400000L));
        assertEquals(asList(CaseHistoryState.ARCHIVED, CaseHistoryState.DONE), provider.getNext().stream().map(CaseHistoryEntry::getState).collect(toList()));
        // The first call returns the only two entries in the window; the second finds nothing
        // left.
        assertEquals(0, provider.getNext().size());
    }
}
