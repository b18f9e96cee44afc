/*
 * Requesting a process's custom page, with name and version in the path, answers 302 to the page's
 * external address with tenant=1 appended from the session.
 */
package org.telnevio.console.common.server.page;

import static org.junit.Assert.*;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class PageServletExtTest {

    @Test
    public void external_page_redirects_with_the_tenant() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("alice", "bpm");
        final PortalServer.Response r = s.get("/portal/custom-page/process/Leave%20Request/2.1");
        assertEquals(302, r.status);
        assertEquals("http://leave.example.com/start?tenant=1", r.header("Location"));
    }
}
