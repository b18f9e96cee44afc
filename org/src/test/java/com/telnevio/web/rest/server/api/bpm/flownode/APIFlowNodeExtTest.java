/*
 * Checks flow node search by supervisor, the parent task id of manual tasks, and that the only
 * update a flow node accepts is a state change. The constructor logs in the session of each test
 * instance.
 */
package com.telnevio.web.rest.server.api.bpm.flownode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.telnevio.test.PortalServer;

import com.fasterxml.jackson.databind.JsonNode;

public class APIFlowNodeExtTest {

    private final PortalServer.Session s = PortalServer.get().newSession();

    public APIFlowNodeExtTest() throws Exception {
        s.login("alice", "bpm");
    }

    @Test
    public void search_by_supervisor_gives_nodes_of_supervised_processes_and_manual_tasks_with_parent() throws Exception {
        final JsonNode nodes = s.get("/API/bpm/flowNode?p=0&c=100&f=supervisor_id=4").json();
        // The non-empty check keeps the loop below from passing when it has nothing to check.
        assertTrue(nodes.size() > 0);
        for (final JsonNode node : nodes) {
            assertEquals("101", node.get("processId").textValue());
        }
        // Supervisor 1 supervises no process here, so the body is exactly an empty JSON array.
        assertEquals("[]", s.get("/API/bpm/flowNode?p=0&c=10&f=supervisor_id=1").body());
        assertEquals("2001", s.get("/API/bpm/flowNode/2002").json().get("parentTaskId").textValue());
    }

    @Test
    public void replay_retries_the_node_and_nothing_else_can_be_updated() throws Exception {
        assertEquals(200, s.putJson("/API/bpm/flowNode/60001", "{\"state\":\"replay\"}").status);
        // Replaying the node moves it back to the executing state.
        assertEquals("executing", s.get("/API/bpm/flowNode/60001").json().get("state").textValue());
        final PortalServer.Response refused = s.putJson("/API/bpm/flowNode/60001", "{\"name\":\"Other\"}");
        // An update of any other attribute is refused with 500, and the error message comes in the
        // JSON body.
        assertEquals(500, refused.status);
        assertEquals("Only statecan be updated on a flow node", refused.json().get("message").textValue());
    }
}
