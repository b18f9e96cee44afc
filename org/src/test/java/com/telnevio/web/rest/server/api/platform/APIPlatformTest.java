/*
 * Checks platform administration: the tenant lifecycle, the refusals, the licence, and read-only
 * JVM information. Platform calls use sessions logged in through platformLogin, while plain-user
 * calls share one session that sends basic credentials. The tenant test follows a fixed order. It
 * uploads an icon and creates the tenant, then checks the tenant folder on disk and updates the
 * tenant. It is refused a rename, logs in to the new tenant, deactivates the tenant and deletes
 * it.
 */
package com.telnevio.web.rest.server.api.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class APIPlatformTest {

    /**
     * A tenant user without platform rights who authenticates on each request with basic
     * credentials.
     */
    private final PortalServer.Session alice = PortalServer.get().newSession().basicAuth("alice", "bpm");

    /**
     * Returns a new session on each call, logged in at platform level rather than to a tenant.
     */
    private PortalServer.Session platform() throws Exception {
        final PortalServer.Session session = PortalServer.get().newSession();
        session.platformLogin("platformAdmin", "platform");
        return session;
    }

    @Test
    public void tenant_added_updated_deleted() throws Exception {
        final PortalServer.Session platform = platform();
        // The upload answers with the stored file name, which becomes the iconPath and is later
        // expected under the tenant's conf folder.
        final String icon = platform.upload("/platformFileUpload", "logo.png", new byte[] { 1 }).body();
        final String id = platform.postJson("/API/platform/tenant", "{\"name\":\"j9north\",\"description\":\"North\","
                + "\"username\":\"keeper\",\"password\":\"k9\",\"iconPath\":\"" + icon + "\"}").json().get("id").asText();
        // Tenant files are expected under the folder named by the portal.home system property, in
        // tenants/ followed by the id.
        final File folder = new File(System.getProperty("portal.home"), "tenants/" + id);
        assertTrue(new File(folder, "conf/" + icon).isFile() && new File(folder, "temp").isDirectory());
        // The PUT answers with the updated tenant, where the description and state have changed
        // and the name has not.
        final JsonNode tenant = platform.putJson("/API/platform/tenant/" + id, "{\"description\":\"N\",\"state\":\"ACTIVATED\"}").json();
        assertEquals("j9north N ACTIVATED", tenant.get("name").asText() + " " + tenant.get("description").asText() + " "
                + tenant.get("state").asText());
        // Renaming the tenant to default is refused with 500.
        assertEquals(500, platform.putJson("/API/platform/tenant/" + id, "{\"name\":\"default\"}").status);
        final PortalServer.Session keeper = PortalServer.get().newSession();
        // The tenant id chooses the tenant for this login; the credentials are the ones given when
        // the tenant was created.
        keeper.login("keeper", "k9", Long.parseLong(id));
        assertEquals(200, keeper.get("/API/system/log?p=0&c=1").status);
        platform.putJson("/API/platform/tenant/" + id, "{\"state\":\"DEACTIVATED\"}");
        // Deactivating the tenant ends its open sessions, so the session of the tenant's user now
        // gets a session error.
        assertEquals("session is invalid.", keeper.get("/API/system/log?p=0&c=1").json().get("message").asText());
        assertEquals(200, platform.delete("/API/platform/tenant/" + id).status);
        // Deleting the tenant removes its folder, and the tenant item then reads as 404.
        assertFalse(folder.exists());
        assertEquals(404, platform.get("/API/platform/tenant/" + id).status);
    }

    @Test
    public void tenant_refused() throws Exception {
        // A tenant user gets 401 on platform resources, for writes and for reads alike.
        assertEquals(401, alice.postJson("/API/platform/tenant", "{\"name\":\"j9south\",\"username\":\"a\",\"password\":\"b\"}").status);
        assertEquals(401, alice.get("/API/platform/license").status);
        // A tenant without a username is refused with 400, even for the platform administrator.
        assertEquals(400, platform().postJson("/API/platform/tenant", "{\"name\":\"j9south\",\"password\":\"b\"}").status);
    }

    @Test
    public void platform_licence() throws Exception {
        final JsonNode licence = platform().get("/API/platform/license").json();
        assertEquals("community", licence.get("edition").asText());
        // The community edition reports an empty list of features.
        assertEquals(0, licence.get("features").size());
    }

    @Test
    public void jvm_facts_read_only() throws Exception {
        // The expected values come from the test's own JVM, so the server must report the same JVM
        // properties.
        final String version = System.getProperty("java.vm.version");
        assertEquals(version, alice.get("/API/platform/jvmStatic/1").json().get("jvmVersion").asText());
        // Thread counts change between calls, so only a positive count is checked.
        assertTrue(alice.get("/API/platform/jvmDynamic?p=0&c=1").json().get(0).get("threadCount").asInt() > 0);
        assertEquals(version, alice.get("/API/platform/systemProperty?p=0&c=1&s=java.vm.version").json().get(0).get("value").asText());
        assertEquals(System.getProperty("os.name"), alice.get("/API/system/monitoring/1").json().get("osName").asText());
        // Each of the four resources refuses POST with 405.
        for (final String path : new String[] { "platform/jvmStatic", "platform/jvmDynamic", "platform/systemProperty", "system/monitoring" }) {
            assertEquals(405, alice.postJson("/API/" + path, "{}").status);
        }
    }
}
