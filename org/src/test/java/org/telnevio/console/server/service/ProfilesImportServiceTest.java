/*
 * Creates two profiles, giving the second a custom page entry, and exports both. It then deletes
 * them and imports the exported file, which must report both as ADDED and bring back the
 * description and the entry. Importing malformed XML, or a profile whose name already exists, is
 * refused with a message under FAIL_ON_DUPLICATES.
 */
package org.telnevio.console.server.service;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class ProfilesImportServiceTest {

    private static PortalServer.Response importFile(final PortalServer.Session s, final String xml) throws Exception {
        // Uploads the XML and posts its temporary name as profilesDataUpload together with the
        // import policy.
        return s.postForm("/services/profile/import", "profilesDataUpload", s.upload("/portal/fileUpload", "p.xml", xml.getBytes("UTF-8")).body(),
                "importPolicy", "FAIL_ON_DUPLICATES");
    }

    @Test
    public void exports_two_profiles_deletes_and_imports_them_again() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        final String a = s.postJson("/API/portal/profile", "{\"name\":\"pi5a\",\"description\":\"d\"}").json().get("id").asText();
        final String b = s.postJson("/API/portal/profile", "{\"name\":\"pi5b\"}").json().get("id").asText();
        // A top-level entry (parent 0) of profile b: a custom link to the dashboard page.
        s.postJson("/API/portal/profileEntry", "{\"name\":\"Dash\",\"profile_id\":\"" + b
                + "\",\"parent_id\":\"0\",\"type\":\"link\",\"page\":\"custompage_dashboard\",\"isCustom\":\"true\"}");
        // Both ids go comma-separated in one request, so one file holds both profiles.
        final PortalServer.Response export = s.get("/portal/profilesExport?id=" + a + "," + b);
        assertTrue(export.header("Content-Disposition").contains("Profile_Data.xml"));
        s.deleteJson("/API/portal/profile", "[\"" + a + "\",\"" + b + "\"]");
        assertEquals("{\"statuses\":{\"ADDED\":[\"pi5a\",\"pi5b\"]},\"errors\":{}}", importFile(s, export.body()).body());
        // The search "pi5" matches both profiles. The test reads the first result as pi5a, which
        // carries the description, and the second as pi5b, which owns the entry.
        final JsonNode found = s.get("/API/portal/profile?p=0&c=5&s=pi5").json();
        assertEquals("d", found.get(0).get("description").asText());
        final String entries = "/API/portal/profileEntry?p=0&c=5&f=profile_id=" + found.get(1).get("id").asText();
        assertEquals("Dash", s.get(entries).json().get(0).get("name").asText());
    }

    @Test
    public void refuses_a_malformed_file_and_an_existing_profile() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        assertTrue(importFile(s, "<profiles>").body().contains("well-formed"));
        // The User profile already exists, so the duplicates policy refuses this import.
        final PortalServer.Response r = importFile(s, "<profiles><profile name='User'/></profiles>");
        assertTrue(r.body().contains("A profile with name User already exists."));
    }
}
