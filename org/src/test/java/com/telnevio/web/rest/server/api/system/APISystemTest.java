/*
 * Checks system resources through a user session that sends basic credentials: no features while
 * unlicensed, the checking of feature names in FeatureItemWrapper, the node licence, and log
 * search with paging.
 */
package com.telnevio.web.rest.server.api.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.telnevio.web.rest.server.datastore.system.FeatureItemWrapper;
import com.telnevio.web.rest.server.datastore.system.UnsupportedFeatureException;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class APISystemTest {

    private final PortalServer.Session alice = PortalServer.get().newSession().basicAuth("alice", "bpm");

    @Test
    public void no_feature_while_unlicensed() throws Exception {
        assertEquals("[]", alice.get("/API/system/feature?p=0&c=10").body());
    }

    @Test
    public void feature_names_are_checked() {
        // Unknown names raise UnsupportedFeatureException, whose message names the feature, while
        // null and empty raise IllegalArgumentException instead; a constructor that returns
        // normally reaches fail.
        for (final String name : new String[] { "TELEPORT", "Reporting", null, "" }) {
            try {
                new FeatureItemWrapper(name);
                fail();
            } catch (final UnsupportedFeatureException e) {
                assertEquals("Feature <" + name + "> is not supported", e.getMessage());
            } catch (final IllegalArgumentException e) {
                assertTrue(name == null || name.isEmpty());
            }
        }
    }

    @Test
    public void licence_of_the_node() throws Exception {
        final JsonNode licence = alice.get("/API/system/license/any").json();
        // The community licence has no licensee and no expiration date, and both come back as JSON
        // null.
        assertTrue(licence.get("licensee").isNull() && licence.get("expirationDate").isNull());
        assertEquals("community", licence.get("edition").asText());
        // The core count is compared with the test JVM's own count.
        assertEquals(Runtime.getRuntime().availableProcessors(), licence.get("numberOfCPUCores").asInt());
    }

    @Test
    public void logs_searched_by_page_and_term() throws Exception {
        // The term is matched regardless of case. Page 1 with size 2 over 3 matches, which the
        // header shows as 1-2/3, leaves only the third match on this page.
        final PortalServer.Response page = alice.get("/API/system/log?p=1&c=2&s=quota%20j9&o=logId%20DESC");
        assertEquals("1-2/3", page.header("Content-Range"));
        assertEquals("Quota J9 raised", page.json().get(0).get("message").asText());
    }
}
