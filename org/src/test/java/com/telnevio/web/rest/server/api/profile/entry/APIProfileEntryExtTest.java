/*
 * Checks profile entries: adding and updating them, searching with the page deployed, deleting
 * several ids in one request, and refusing missing attributes and duplicate links. profile logs
 * the session in and creates a fresh profile, so each test works only on its own entries. add
 * posts to the profile entry resource with the profile id and type link, and appends any further
 * fields that the caller passes.
 */
package com.telnevio.web.rest.server.api.profile.entry;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class APIProfileEntryExtTest {

    private static final String E = "/API/portal/profileEntry";

    /**
     * more is raw JSON text that must start with a comma, or the joined body is not valid JSON.
     */
    private static PortalServer.Response add(final PortalServer.Session s, final String profile, final String more) throws Exception {
        return s.postJson(E, "{\"profile_id\":\"" + profile + "\",\"type\":\"link\"" + more + "}");
    }

    /**
     * Logs the session in as a side effect, so it must run before any other request on that
     * session.
     */
    private static String profile(final PortalServer.Session s, final String name) throws Exception {
        s.login("install", "install");
        return s.postJson("/API/portal/profile", "{\"name\":\"" + name + "\"}").json().get("id").asText();
    }

    @Test
    public void adds_updates_deploys_and_deletes_entries() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        final String p = profile(s, "pe5a");
        // A blank description is sent; the search below expects the page's own description in its
        // place.
        final String a = add(s, p, ",\"name\":\"Mine\",\"description\":\" \",\"parent_id\":\"0\",\"page\":\"caselistinguser\"").json().get("id").asText();
        // Added through the other path as a custom page; the description in the answer comes from
        // the page, not from the posted x.
        final JsonNode b = s.postJson("/API/userXP/profileEntry", "{\"name\":\"Dash\",\"description\":\"x\",\"profile_id\":\"" + p
                + "\",\"parent_id\":\"0\",\"type\":\"link\",\"page\":\"custompage_dashboard\",\"isCustom\":\"true\"}").json();
        assertEquals("Running cases of the team", b.get("description").asText());
        assertEquals("Mine2", s.putJson(E + "/" + a, "{\"name\":\"Mine2\"}").json().get("name").asText());
        // d=page replaces the page name with the page item, whose menu_name is read below.
        final JsonNode found = s.get(E + "?p=0&c=5&f=profile_id=" + p + "&d=page").json();
        assertEquals("Case list", found.get(0).get("description").asText());
        assertEquals("Cases", found.get(0).get("page").get("menu_name").asText());
        assertEquals("Team dashboard", found.get(1).get("page").get("menu_name").asText());
        // Several ids are joined by commas in one DELETE path.
        assertEquals(200, s.delete(E + "/" + a + "," + b.get("id").asText()).status);
        assertEquals("[]", s.get(E + "?p=0&c=5&f=profile_id=" + p).body());
    }

    @Test
    public void refuses_missing_attributes_and_a_duplicate_link() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        final String p = profile(s, "pe5b");
        // Each of the next three adds leaves out one required attribute, and the error message
        // names that attribute.
        assertTrue(add(s, p, ",\"parent_id\":\"0\",\"page\":\"caselistinguser\"").body().contains("attribute: name"));
        assertTrue(add(s, p, ",\"name\":\"n\",\"parent_id\":\"0\"").body().contains("attribute: page"));
        assertTrue(add(s, p, ",\"name\":\"n\",\"page\":\"caselistinguser\"").body().contains("attribute: parent_id"));
        final String a = add(s, p, ",\"name\":\"n\",\"parent_id\":\"0\",\"page\":\"caselistinguser\"").json().get("id").asText();
        // A second link to the same page under the same parent is refused even though its name
        // differs.
        assertTrue(add(s, p, ",\"name\":\"m\",\"parent_id\":\"0\",\"page\":\"caselistinguser\"").body().contains("This link already exists"));
        // An update must also carry the name attribute.
        assertTrue(s.putJson(E + "/" + a, "{\"description\":\"x\"}").body().contains("attribute: name"));
        // An empty page is refused on update as a missing page.
        assertTrue(s.putJson(E + "/" + a, "{\"type\":\"link\",\"page\":\"\",\"name\":\"n\"}").body().contains("attribute: page"));
    }
}
