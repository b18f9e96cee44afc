/*
 * Checks that a failed human task can be replayed back to ready and that a plain state such as
 * skipped is stored as given, reading the task back after each write.
 */
package com.telnevio.web.rest.server.api.bpm.flownode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class APIHumanTaskExtTest {

    @Test
    public void replay_goes_to_the_engine_and_other_states_are_set() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("alice", "bpm");
        // Two f parameters combine the case filter and the name filter; the task must be failed
        // before the replay.
        assertEquals("failed", s.get("/API/bpm/humanTask?p=0&c=10&f=caseId=60000&f=name=Pay").json().get(0).get("state").textValue());
        assertEquals(200, s.putJson("/API/bpm/humanTask/60002", "{\"state\":\"replay\"}").status);
        assertEquals("ready", s.get("/API/bpm/humanTask/60002").json().get("state").textValue());
        assertEquals(200, s.putJson("/API/bpm/humanTask/60002", "{\"state\":\"skipped\"}").status);
        assertEquals("skipped", s.get("/API/bpm/humanTask/60002").json().get("state").textValue());
    }
}
