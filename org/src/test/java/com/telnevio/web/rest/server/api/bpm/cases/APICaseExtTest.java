/*
 * Checks that active and archived case items carry five pairs of search-index label and value
 * fields taken from their process. The constructor logs in the session of each test instance.
 * assertIndexes walks the five slots and compares both fields of each slot against a flat list of
 * expected values.
 */
package com.telnevio.web.rest.server.api.bpm.cases;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.telnevio.test.PortalServer;

import com.fasterxml.jackson.databind.JsonNode;

public class APICaseExtTest {

    private final PortalServer.Session s = PortalServer.get().newSession();

    public APICaseExtTest() throws Exception {
        s.login("alice", "bpm");
    }

    /**
     * Expects ten arguments that alternate label and value for slots 1 to 5, where slot i+1 reads
     * elements 2i and 2i+1; for example, searchIndex3Label is compared with element 4. path yields
     * a missing node whose textValue is null, so a null expectation passes when the field is
     * absent or null.
     */
    private static void assertIndexes(final JsonNode item, final String... labelsAndValues) {
        for (int i = 0; i < 5; i++) {
            assertEquals(labelsAndValues[2 * i], item.path("searchIndex" + (i + 1) + "Label").textValue());
            assertEquals(labelsAndValues[2 * i + 1], item.path("searchIndex" + (i + 1) + "Value").textValue());
        }
    }

    @Test
    public void cases_carry_the_search_indexes_of_their_process() throws Exception {
        final JsonNode found = s.get("/API/bpm/case?p=0&c=10&f=processId=102").json();
        assertEquals(1, found.size());
        assertEquals("2", found.get(0).get("started_by").textValue());
        // Process 102 defines only two indexes, so slots 3 to 5 are expected to be null in both
        // label and value.
        assertIndexes(found.get(0), "Employee", "bob", "Days", "3", null, null, null, null, null, null);
        final JsonNode item = s.get("/API/bpm/case/1001").json();
        assertEquals("Expense Claim", item.get("name").textValue());
        assertIndexes(item, "Employee", "alice", "Amount", "120.50", "Cost center", "CC-42", null, null, null, null);
    }

    @Test
    public void archived_cases_carry_the_search_indexes() throws Exception {
        final JsonNode found = s.get("/API/bpm/archivedCase?p=0&c=10&f=caseId=1003").json();
        // Filtering archived cases by caseId returns the archived copy, whose own id differs from
        // the case id it came from.
        assertEquals("1103", found.get(0).get("id").textValue());
        // Slot 3 has a label but a null value: the process defines the index, but this case holds
        // no value for it.
        assertIndexes(found.get(0), "Employee", "bob", "Amount", "80.00", "Cost center", null, null, null, null, null);
        final JsonNode item = s.get("/API/bpm/archivedCase/1101").json();
        assertEquals("1001", item.get("sourceObjectId").textValue());
        assertIndexes(item, "Employee", "alice", "Amount", "120.50", "Cost center", "CC-42", null, null, null, null);
    }
}
