package org.telnevio.console.server.servlet.casehistory;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class CaseHistoryServletTest {

    private static final String MARCH = "/portal/caseHistory?p_date_from=1709251200000&p_date_to=1709856000000";

    private static PortalServer.Response get(String path) throws Exception {
        PortalServer.Session s = PortalServer.get().newSession();
        s.login("alice", "bpm");
        return s.get(path);
    }

    /** Case id, first name, action, task, parent task, overdue, substitute username of each row. */
    private static List<String> rows(String body) {
        List<String> rows = new ArrayList<>();
        for (String line : body.substring(body.indexOf("\r\n") + 2).split("\r\n")) {
            String[] c = line.split(";", -1);
            rows.add(String.join("|", c[2], c[5], c[8], c[9], c[10], c[13], c[16]));
        }
        return rows;
    }

    @Test
    public void downloadsTheHistoryOfTheRangeAsCsv() throws Exception {
        PortalServer.Response r = get(MARCH);
        assertEquals(200, r.status);
        assertEquals("attachment; filename=\"CaseHistory.csv\"; filename*=UTF-8''CaseHistory.csv", r.header("Content-Disposition"));
        assertEquals("application/octet-stream;charset=utf-8", r.header("Content-Type").toLowerCase());
        String body = r.body();
        assertTrue(body.startsWith("\ufeffDate;Time;Case id;Process name;Process version;First name;Last name;Username;Action;Task;Parent Task;"
                + "Due date;Due Time;Overdue;Done/started by First name;Done/started by Last name;Done/started by Username\r\n"));
        assertTrue(body.endsWith("\r\n"));
        assertEquals(asList("1001|Alice|Started||||", "1003|Bob|Started||||", "1003|Bob|Done|Submit the claim|||", "1004|Bob|Started||||carol",
                "1001|Bob|Created|Check the receipts|Review the claim||", "1001|Carol|Done|Call the employee|Review the claim||",
                "1004|System|Skipped|Approve the leave|||", "1003|Alice|Done|Validate the claim||Overdue|carol", "1003|Bob|Archived||||",
                "1004|Bob|Archived||||carol"), rows(body));
        assertTrue(body.contains(String.format(";%tT;1003;Expense Claim;", Date.from(Instant.parse("2024-03-06T15:00:00Z")))));
    }

    @Test
    public void appAndCaseIdsNarrowTasksAndCases() throws Exception {
        assertEquals(asList("1004|Bob|Started||||carol", "1004|System|Skipped|Approve the leave|||", "1004|Bob|Archived||||carol"),
                rows(get(MARCH + "&p_apps_id=102").body()));
        assertEquals(asList("1001|Alice|Started||||", "1001|Bob|Created|Check the receipts|Review the claim||",
                "1001|Carol|Done|Call the employee|Review the claim||"), rows(get(MARCH + "&p_cases_id=1001").body()));
    }

    @Test
    public void missingDateIsReported() throws Exception {
        PortalServer.Response r = get("/portal/caseHistory?p_date_to=1709856000000");
        assertEquals(500, r.status);
        assertTrue(r.body().contains("Request must contain p_date_from and p_date_to parameters."));
    }
}
