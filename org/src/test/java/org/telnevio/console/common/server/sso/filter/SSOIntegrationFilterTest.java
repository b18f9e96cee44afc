/*
 * A realm user sent with basic auth is logged in and can read profiles. A request without
 * credentials gets a NotLoggedIn answer instead of a session, and a handler hooked onto the
 * filter's logger captures the warning "username is not set".
 */
package org.telnevio.console.common.server.sso.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class SSOIntegrationFilterTest {

    @Test
    public void basic_user_of_the_realm_is_logged_in_and_no_user_goes_on_without_session() throws Exception {
        final PortalServer.Session session = PortalServer.get().newSession().basicAuth("bob", "bpm");
        assertEquals(200, session.get("/API/portal/profile?p=0&c=1").status);
        // Same session with the credentials removed: the session opened by the first request still
        // answers 200.
        assertEquals(200, session.basicAuth(null, null).get("/API/portal/profile?p=0&c=1").status);

        // A copy-on-write list, because publish runs on whichever thread logs the record.
        final List<String> warnings = new CopyOnWriteArrayList<>();
        final Handler handler = new Handler() {
            public void publish(final LogRecord record) { warnings.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        final Logger logger = Logger.getLogger(SSOIntegrationFilter.class.getName());
        logger.addHandler(handler);
        try {
            assertTrue(PortalServer.get().newSession().get("/API/portal/profile?p=0&c=1").body().contains("NotLoggedIn"));
        } finally {
            // Removed in finally so that later requests, even after a failed assertion, do not
            // keep adding to this list.
            logger.removeHandler(handler);
        }
        assertTrue(warnings.toString().contains("username is not set"));
    }
}
