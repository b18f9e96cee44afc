/*
 * Logging in with a username and password alone opens a session on tenant 1 that can read
 * profiles. An empty password is refused with "No user or password", and an unknown user gets 401
 * as well.
 */
package org.telnevio.console.common.server.login.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class LoginDatastoreExtTest {

    @Test
    public void login_on_the_default_tenant_and_refusals() throws Exception {
        final PortalServer.Session session = PortalServer.get().newSession();
        assertEquals(1, session.login("alice", "bpm").json().get("tenant_id").asLong());
        // The profile read succeeding shows the login left a usable session, not just a JSON
        // answer.
        assertEquals(200, session.get("/API/portal/profile?p=0&c=1").status);

        final PortalServer.Response noPassword = PortalServer.get().newSession().login("alice", "");
        assertEquals(401, noPassword.status);
        assertTrue(noPassword.body().contains("No user or password"));
        assertEquals(401, PortalServer.get().newSession().login("nobody40000", "bpm").status);
    }
}
