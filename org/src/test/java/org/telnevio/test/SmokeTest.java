/*
 * Logs a new PortalServer session in as the install user, then checks the first page of profiles
 * and of features through the API paths.
 */
package org.telnevio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmokeTest {

    @Test
    public void technical_user_logs_in_and_reads_profiles_and_features() throws Exception {
        final PortalServer.Session session = PortalServer.get().newSession();
        assertEquals(200, session.login("install", "install").status);

        final PortalServer.Response profiles = session.get("/API/portal/profile?p=0&c=10");
        assertEquals(200, profiles.status);
        assertTrue(profiles.json().isArray());

        final PortalServer.Response features = session.get("/API/system/feature?p=0&c=10");
        // Compares raw text, so the page must be exactly an empty array, with no whitespace.
        assertEquals("[]", features.body());
    }
}
