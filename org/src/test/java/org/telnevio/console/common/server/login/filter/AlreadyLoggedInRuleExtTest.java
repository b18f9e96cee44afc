/*
 * A session opened on the default tenant is accepted on requests naming tenant 1 or no tenant, and
 * refused with 401 on a request naming tenant 2.
 */
package org.telnevio.console.common.server.login.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class AlreadyLoggedInRuleExtTest {

    @Test
    public void session_is_kept_only_on_its_own_tenant() throws Exception {
        final PortalServer.Session session = PortalServer.get().newSession();
        session.login("carol", "bpm");
        assertEquals(401, session.get("/API/portal/profile?p=0&c=1&tenant=2").status);
        assertEquals(200, session.get("/API/portal/profile?p=0&c=1&tenant=1").status);
        assertEquals(200, session.get("/API/portal/profile?p=0&c=1").status);
    }
}
