/*
 * Checks that read-only BPM and application resources answer both searches and single-item reads.
 * All requests go through one session that sends basic credentials. get prefixes /API/, fails
 * unless the status is 200, and returns the parsed JSON. search first proves that a non-matching
 * filter yields an empty list and only then runs the real filter, so an assertion on the result
 * can't pass merely because the filter is ignored.
 */
package com.telnevio.web.rest.server.api.bpm;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class APIReadOnlyTest {

    /**
     * Basic authentication sends the credentials with each request, so this session needs no login
     * call.
     */
    private final PortalServer.Session session = PortalServer.get().newSession().basicAuth("alice", "bpm");

    private JsonNode get(final String path) throws Exception {
        final PortalServer.Response response = session.get("/API/" + path);
        // The response's string form is the failure message, so a wrong status shows the whole
        // answer.
        assertEquals(response.toString(), 200, response.status);
        return response.json();
    }

    /** The items the filter finds; noMatch must find none. */
    private JsonNode search(final String resource, final String filter, final String noMatch) throws Exception {
        // If the server dropped the filter and returned every item, this size check would fail
        // before the real filter runs.
        assertEquals(0, get(resource + "?p=0&c=10&f=" + noMatch).size());
        return get(resource + "?p=0&c=10&f=" + filter);
    }

    @Test
    public void process_is_searched_and_read_not_written() throws Exception {
        assertEquals("2.1", search("bpm/process", "name=Leave%20Request", "name=None").get(0).get("version").asText());
        assertEquals("Expense Claim", get("bpm/process/101").get("name").asText());
        // The process resource is read-only, so a POST is expected to be refused with 405.
        assertEquals(405, session.postJson("/API/bpm/process", "{\"name\":\"x\"}").status);
    }

    @Test
    public void supervisors_of_a_process() throws Exception {
        assertEquals("4", search("bpm/processSupervisor", "process_id=101", "process_id=102").get(0).get("user_id").asText());
    }

    @Test
    public void connectors_of_a_process() throws Exception {
        assertEquals("com.example.connectors.MailConnector",
                search("bpm/processConnector", "process_id=101", "process_id=102").get(0).get("classname").asText());
        // A connector search without a process_id filter is refused with 400, so the filter is
        // required.
        assertEquals(400, session.get("/API/bpm/processConnector?p=0&c=10").status);
    }

    @Test
    public void parameters_of_a_process() throws Exception {
        final JsonNode parameters = search("bpm/processParameter", "process_id=101", "process_id=102");
        assertEquals("finance", parameters.get(0).get("value").asText());
        // The parameters are expected in a fixed order: the string value first and the numeric
        // value second, returned as text.
        assertEquals("1000", parameters.get(1).get("value").asText());
    }

    @Test
    public void commands() throws Exception {
        assertEquals("purgeArchives", search("bpm/command", "system=true", "name=none").get(0).get("name").asText());
    }

    @Test
    public void applications() throws Exception {
        assertEquals("601", search("living/application", "token=hr", "token=none").get(0).get("id").asText());
        assertEquals("Finance", get("living/application/602").get("displayName").asText());
    }
}
