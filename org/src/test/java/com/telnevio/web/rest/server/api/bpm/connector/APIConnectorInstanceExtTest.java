/*
 * Checks resetting connector instance states and reading connector failures. stateAfterReset first
 * writes the new reset state and then finds the connector in a search of container 60000. The
 * state it reports is therefore what the search returns after the write, not what the PUT
 * answered.
 */
package com.telnevio.web.rest.server.api.bpm.connector;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.telnevio.test.PortalServer;

import com.fasterxml.jackson.databind.JsonNode;

public class APIConnectorInstanceExtTest {

    private final PortalServer.Session s = PortalServer.get().newSession();

    public APIConnectorInstanceExtTest() throws Exception {
        s.login("alice", "bpm");
    }

    /**
     * Returns null when the id isn't among the first ten connectors of the container, and the
     * caller's equality check then fails.
     */
    private String stateAfterReset(final String id, final String resetState) throws Exception {
        assertEquals(200, s.putJson("/API/bpm/connectorInstance/" + id, "{\"resetState\":\"" + resetState + "\"}").status);
        for (final JsonNode connector : s.get("/API/bpm/connectorInstance?p=0&c=10&f=containerId=60000").json()) {
            if (id.equals(connector.get("id").textValue())) {
                return connector.get("state").textValue();
            }
        }
        return null;
    }

    @Test
    public void reset_state_is_seen_on_the_next_search() throws Exception {
        assertEquals("SKIPPED", stateAfterReset("60011", "SKIPPED"));
        // A reset to TO_RE_EXECUTE is expected to show up as TO_BE_EXECUTED on the next search.
        assertEquals("TO_BE_EXECUTED", stateAfterReset("60012", "TO_RE_EXECUTE"));
    }

    @Test
    public void connector_failure_gives_message_and_stack_trace() throws Exception {
        final JsonNode failure = s.get("/API/bpm/connectorFailure/60011").json();
        assertEquals("60011", failure.get("connectorInstanceId").textValue());
        assertEquals("Timeout", failure.get("message").textValue());
        assertEquals("java.net.SocketTimeoutException: Timeout", failure.get("stackTrace").textValue());
        // A connector instance with no recorded failure answers 404.
        assertEquals(404, s.get("/API/bpm/connectorFailure/69999").status);
    }
}
