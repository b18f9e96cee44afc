/*
 * Checks adding manual sub-tasks under a parent task and finding them by id and by a parent
 * filter, as well as refusing a user task id and an unknown priority. The constructor logs in the
 * session of each test instance. add posts a fixed body under parent 60003 in which only the
 * priority changes, so each call creates another sub-task.
 */
package com.telnevio.web.rest.server.api.bpm.flownode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.telnevio.test.PortalServer;

import com.fasterxml.jackson.databind.JsonNode;

public class APIManualTaskTest {

    private final PortalServer.Session s = PortalServer.get().newSession();

    public APIManualTaskTest() throws Exception {
        s.login("alice", "bpm");
    }

    /**
     * The priority is inserted into the JSON as given; the server is left to match it regardless
     * of case.
     */
    private PortalServer.Response add(final String priority) throws Exception {
        return s.postJson("/API/bpm/manualTask", "{\"parentTaskId\":\"60003\",\"name\":\"Call\",\"displayName\":\"Call Bob\",\"assigned_id\":\"2\","
                + "\"description\":\"Ask why\",\"dueDate\":\"2024-05-01 10:30:00\",\"priority\":\"" + priority + "\"}");
    }

    @Test
    public void added_sub_task_is_found_by_id_and_by_parent() throws Exception {
        final JsonNode added = add("Above_Normal").json();
        assertEquals("60003", added.get("parentTaskId").textValue());
        // The priority comes back in lower case, so Above_Normal is returned as above_normal.
        assertEquals("above_normal", added.get("priority").textValue());
        assertEquals("2", added.get("assigned_id").textValue());
        // startsWith lets the server add more detail after the date and time that were sent.
        assertTrue(added.get("dueDate").textValue().startsWith("2024-05-01 10:30:00"));
        final String id = added.get("id").textValue();
        assertEquals("Call Bob", s.get("/API/bpm/manualTask/" + id).json().get("displayName").textValue());
        assertTrue(s.get("/API/bpm/manualTask?p=0&c=50&f=parentTaskId=60003").body().contains("\"id\":\"" + id + "\""));
        // A filter on a different parent id finds none of these sub-tasks.
        assertEquals("[]", s.get("/API/bpm/manualTask?p=0&c=50&f=parentTaskId=60002").body());
    }

    @Test
    public void user_task_id_and_unknown_priority_are_refused() throws Exception {
        final PortalServer.Response userTask = s.get("/API/bpm/manualTask/60003");
        // Id 60003 is the user task that serves as parent, so reading it as a manual task gives
        // 404 with a message about manual tasks.
        assertEquals(404, userTask.status);
        assertTrue(userTask.body().contains("Manual task"));
        // A priority outside the known values is refused with 500.
        assertEquals(500, add("urgent").status);
    }
}
