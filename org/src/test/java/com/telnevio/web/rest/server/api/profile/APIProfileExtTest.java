/*
 * Checks creating, updating, reading, searching and bulk-deleting profiles through two resource
 * paths, and the refusal of a duplicate name and of an unknown id. The first test runs the same
 * sequence on both paths. Each pass deletes its two profiles before the next pass creates the same
 * names again.
 */
package com.telnevio.web.rest.server.api.profile;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class APIProfileExtTest {

    @Test
    public void adds_updates_gets_searches_and_deletes_profiles() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        for (final String api : new String[] { "/API/portal/profile", "/API/userXP/profile" }) {
            final String a = s.postJson(api, "{\"name\":\"pf5a\",\"description\":\"d\"}").json().get("id").asText();
            final String b = s.postJson(api, "{\"name\":\"pf5b\"}").json().get("id").asText();
            // is_default is sent as true but is read back as false, so this update does not set
            // it.
            s.putJson(api + "/" + a, "{\"description\":\"d2\",\"is_default\":\"true\"}");
            final JsonNode got = s.get(api + "/" + a).json();
            assertEquals("pf5a d2 false", got.get("name").asText() + " " + got.get("description").asText() + " " + got.get("is_default").asText());
            assertEquals("pf5b", s.get(api + "?p=0&c=5&s=pf5b").json().get(0).get("name").asText());
            // The ids to delete go as a JSON array in the body of the DELETE request.
            assertEquals(200, s.deleteJson(api, "[\"" + a + "\",\"" + b + "\"]").status);
            // The term pf5 matches both names, so an empty array shows that both profiles are
            // gone.
            assertEquals("[]", s.get(api + "?p=0&c=5&s=pf5").body());
        }
    }

    @Test
    public void refuses_a_duplicate_name_and_an_unknown_id() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        final PortalServer.Response add = s.postJson("/API/portal/profile", "{\"name\":\"User\"}");
        // Status and message are joined so that one assertion checks both and shows both on
        // failure.
        assertEquals("403 Profile already exists", add.status + " " + add.json().get("message").asText());
        final PortalServer.Response put = s.putJson("/API/portal/profile/59999", "{\"name\":\"x\"}");
        assertEquals("403 Profile does not exists", put.status + " " + put.json().get("message").asText());
    }
}
