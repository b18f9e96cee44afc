/*
 * Tests drive a running portal over HTTP and check the diagram, form mapping, expression and
 * process instantiation resources. Each test opens its own logged-in session through login(). It
 * then compares status codes and body fragments through assertAnswer, or reads fields from the
 * JSON answer. The form mapping test depends on its call order: it reads the initial target, sets
 * a page target, then sets a URL target, and reads the mapping back after each write.
 */
package com.telnevio.web.rest.server;

import static org.junit.Assert.*;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class BonitaSPRestletApplicationTest {

    /**
     * Opens a new session and logs in with the same test user on every call, so no test reuses
     * another test's session or cookies.
     */
    private static PortalServer.Session login() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("alice", "bpm");
        return s;
    }

    /**
     * Passes the body as the assertion message, so a failing containment check prints what the
     * server actually returned.
     */
    private static void assertAnswer(final PortalServer.Response r, final int status, final String text) {
        assertEquals(status, r.status);
        assertTrue(r.body(), r.body().contains(text));
    }

    @Test
    public void diagram_is_the_bpmn_else_404() throws Exception {
        final PortalServer.Session s = login();
        assertAnswer(s.get("/API/bpm/diagram/101"), 200, "<userTask id=\"Review\"/>");
        // Process 102 exists but has no diagram, so its 404 message differs from the one for an
        // unknown process id on the next line.
        assertAnswer(s.get("/API/bpm/diagram/102"), 404, "No BPMN diagram found in the process. You process may be too old.");
        assertAnswer(s.get("/API/bpm/diagram/120999"), 404, "Specified processId not found");
    }

    @Test
    public void form_mapping_put_target_then_get() throws Exception {
        final PortalServer.Session s = login();
        assertEquals("NONE", s.get("/API/form/mapping/120002").json().get("target").asText());
        s.putJson("/API/form/mapping/120002", "{\"pageId\":\"502\"}");
        assertEquals("INTERNAL 502", target(s));
        // After a URL target is set, the page id is expected to read back as null, so the result
        // is "URL null".
        s.putJson("/API/form/mapping/120002", "{\"url\":\"http://t.example.com\"}");
        assertEquals("URL null", target(s));
    }

    /**
     * Joins the target and the page id with one space; for example, INTERNAL and 502 give
     * "INTERNAL 502".
     */
    private static String target(final PortalServer.Session s) throws Exception {
        final com.fasterxml.jackson.databind.JsonNode m = s.get("/API/form/mapping/120002").json();
        return m.get("target").asText() + " " + m.get("pageId").asText();
    }

    @Test
    public void expression_value_else_404() throws Exception {
        final PortalServer.Session s = login();
        assertAnswer(s.get("/API/bpm/process/101/expression/172"), 200, "\"finance\"");
        assertAnswer(s.get("/API/bpm/process/101/expression/120999"), 404, "Expression 120999 not found");
    }

    @Test
    public void instantiation_starts_a_case_with_the_inputs() throws Exception {
        final PortalServer.Session s = login();
        // The case id from the answer is looked up twice, through a filtered search and through a
        // direct read; the posted Employee input is expected as the case's first search index
        // value.
        final String id = s.postJson("/API/bpm/process/120001/instantiation", "{\"Employee\":\"zoe\"}").json().get("caseId").asText();
        assertAnswer(s.get("/API/bpm/case?p=0&c=10&f=processDefinitionId=120001"), 200, "\"id\":\"" + id + "\"");
        assertEquals("zoe", s.get("/API/bpm/case/" + id).json().get("searchIndex1Value").asText());
    }
}
