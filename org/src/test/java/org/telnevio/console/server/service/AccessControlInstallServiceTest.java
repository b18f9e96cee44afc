/*
 * Uploads access control XML to the validation and install services. Validation answers ok plus
 * messages and leaves the installed state unchanged. A failed install leaves state NONE and no
 * export. A good install reports INSTALLED with a fresh lastUpdateDate and exports exactly the
 * uploaded XML.
 */
package org.telnevio.console.server.service;

import static org.junit.Assert.*;

import org.junit.Test;
import org.telnevio.test.PortalServer;
import org.telnevio.test.PortalServer.Response;

public class AccessControlInstallServiceTest {

    private static final String OK = "<accessControlModel><rule name=\"r110001\" businessObject=\"com.example.model.Invoice\"/></accessControlModel>";
    /**
     * The same rule with its business object swapped for an unknown name, which is the name the
     * error message must cite.
     */
    private static final String BAD = OK.replace("com.example.model.Invoice", "Unknown110002");

    /**
     * JUnit makes a new instance for each test method, so each test gets its own session.
     */
    private final PortalServer.Session s = PortalServer.get().newSession();

    /**
     * Uploads the content, then posts the temporary name as the bdmAccessControlUpload form field
     * to /services/bdmAccessControl/{service}.
     */
    private Response send(final String service, final String content) throws Exception {
        final String temp = s.upload("/portal/fileUpload", "a.xml", content.getBytes("UTF-8")).body();
        return s.postForm("/services/bdmAccessControl/" + service, "bdmAccessControlUpload", temp);
    }

    @Test
    public void validation_answers_the_result_and_installs_nothing() throws Exception {
        s.login("install", "install");
        // The state is kept so that, once both checks have run, it can be shown to be unchanged.
        final String state = s.get("/API/accessControl/bdm").body();
        assertEquals("{\"messages\":[],\"ok\":true}", send("validation", OK).body());
        final Response bad = send("validation", BAD);
        assertFalse(bad.json().get("ok").asBoolean());
        assertTrue(bad.json().get("messages").get(0).asText().contains("Unknown110002"));
        // Content that is not XML gets 400 rather than an ok/messages answer.
        assertEquals(400, send("validation", "not xml").status);
        assertEquals(state, s.get("/API/accessControl/bdm").body());
    }

    @Test
    public void install_replaces_the_rules_then_export_and_state_follow() throws Exception {
        s.login("install", "install");
        final Response bad = send("install", BAD);
        assertEquals(400, bad.status);
        assertTrue(bad.json().get("messages").get(0).asText().contains("Unknown110002"));
        assertEquals("{\"state\":\"NONE\"}", s.get("/API/accessControl/bdm").body());
        assertEquals(404, s.get("/portal/bdmAccessControlExport").status);

        // Taken before the install, so lastUpdateDate can be checked as no earlier than this.
        final long before = System.currentTimeMillis();
        assertTrue(send("install", OK).json().get("ok").asBoolean());
        final Response state = s.get("/API/accessControl/bdm");
        assertEquals("INSTALLED", state.json().get("state").asText());
        assertTrue(state.json().get("lastUpdateDate").asLong() >= before);
        final Response export = s.get("/portal/bdmAccessControlExport");
        assertTrue(export.header("Content-Disposition").contains("filename=\"bdm_access_control.xml\""));
        assertEquals(OK, export.body());

        final Response notXml = send("install", "not xml");
        assertEquals(400, notXml.status);
        assertEquals("Can't install access control: format is invalid.", notXml.json().get("message").asText());
        // After the malformed install, the export that worked a moment ago answers 404.
        assertEquals(404, s.get("/portal/bdmAccessControlExport").status);
    }
}
