/*
 * Checks the archived task resources. Manual tasks must carry their parent task id and other task
 * types must not, archived manual tasks must be found by parent and by id, and an archived flow
 * node must be able to deploy its case together with its search indexes. The constructor logs in
 * the session of each test instance.
 */
package com.telnevio.web.rest.server.api.bpm.flownode.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.telnevio.test.PortalServer;

import com.fasterxml.jackson.databind.JsonNode;

public class APIArchivedTaskTest {

    private final PortalServer.Session s = PortalServer.get().newSession();

    public APIArchivedTaskTest() throws Exception {
        s.login("alice", "bpm");
    }

    /**
     * Runs the same checks against a given resource name, so archivedTask and archivedHumanTask
     * must agree on case 1001 and on item 3005.
     */
    private void assertManualTasksCarryParent(final String resource) throws Exception {
        final JsonNode tasks = s.get("/API/bpm/" + resource + "?p=0&c=100&f=caseId=1001").json();
        // Without this check, an empty result would let the loop below pass with nothing checked.
        assertTrue(tasks.size() > 0);
        for (final JsonNode task : tasks) {
            // Compares two booleans, so the check fails both when a manual task lacks parentTaskId
            // and when any other type has it.
            assertEquals("MANUAL_TASK".equals(task.get("type").textValue()), task.has("parentTaskId"));
        }
        assertEquals("2001", s.get("/API/bpm/" + resource + "/3005").json().get("parentTaskId").textValue());
    }

    @Test
    public void archived_tasks_give_manual_tasks_with_their_parent() throws Exception {
        assertManualTasksCarryParent("archivedTask");
        assertManualTasksCarryParent("archivedHumanTask");
        // Case 1003 is expected to list an automatic task through the generic archived task
        // resource.
        assertTrue(s.get("/API/bpm/archivedTask?p=0&c=100&f=caseId=1003").body().contains("\"type\":\"AUTOMATIC_TASK\""));
        // Item 3006 is not served by the archived human task resource.
        assertEquals(404, s.get("/API/bpm/archivedHumanTask/3006").status);
    }

    @Test
    public void archived_manual_tasks_by_parent_and_by_id() throws Exception {
        final JsonNode tasks = s.get("/API/bpm/archivedManualTask?p=0&c=100&f=parentTaskId=2001").json();
        assertTrue(tasks.toString().contains("\"id\":\"3005\""));
        for (final JsonNode task : tasks) {
            assertEquals("2001", task.get("parentTaskId").textValue());
        }
        assertEquals("Call employee", s.get("/API/bpm/archivedManualTask/3005").json().get("name").textValue());
        // Item 3001 is not an archived manual task, so reading it as one gives 404.
        assertEquals(404, s.get("/API/bpm/archivedManualTask/3001").status);
    }

    @Test
    public void archived_flow_node_deploys_its_case_with_search_indexes() throws Exception {
        // d=caseId replaces the case id with the case item itself, so the id and search index
        // fields are read under caseId.
        final JsonNode caseItem = s.get("/API/bpm/archivedFlowNode/3005?d=caseId").json().get("caseId");
        assertEquals("1001", caseItem.get("id").textValue());
        assertEquals("Cost center", caseItem.get("searchIndex3Label").textValue());
        assertEquals("CC-42", caseItem.get("searchIndex3Value").textValue());
        final JsonNode found = s.get("/API/bpm/archivedFlowNode?p=0&c=100&f=caseId=1001&d=caseId").json();
        // The same deploy also works on search results, giving each node's case with its first
        // search index value.
        assertEquals("alice", found.get(0).get("caseId").get("searchIndex1Value").textValue());
    }
}
