/*
 * Creates and activates a tenant as platform admin, then writes that tenant's authentication
 * config to select the SAML manager. A standard login on it must get 401 because the licence lacks
 * the SAML feature. The logout redirect depends on saml.logout.global: with it set, the redirect
 * keeps the tenant parameter; once the config names only the manager, the redirect ends in /app/.
 */
package org.telnevio.console.common.server.auth.impl.saml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.telnevio.test.PortalServer;

public class SAML2AuthenticationManagerImplTest {

    @Test
    public void saml_tenant_login_is_refused_by_the_licence_and_logout_redirects() throws Exception {
        final PortalServer.Session platform = PortalServer.get().newSession();
        assertEquals(204, platform.platformLogin("platformAdmin", "platform").status);
        final String id = platform.postJson("/API/platform/tenant", "{\"name\":\"saml40000\",\"username\":\"tech\",\"password\":\"tech\"}")
                .json().get("id").asText();
        assertEquals(200, platform.putJson("/API/platform/tenant/" + id, "{\"state\":\"ACTIVATED\"}").status);
        // The file sits under portal.home in tenants/{id}/conf, so it applies only to the new
        // tenant.
        final File conf = new File(System.getProperty("portal.home"), "tenants/" + id + "/conf/authenticationManager-config.properties");
        final String saml = "auth.AuthenticationManager = " + SAML2AuthenticationManagerImpl.class.getName() + "\n";
        FileUtils.writeStringToFile(conf, saml + "saml.logout.global = true\nsaml.auth.standard.allowed = true\n", "UTF-8");

        final PortalServer.Session session = PortalServer.get().newSession();
        // Passes the new tenant's id; the other tests log in without one and land on tenant 1.
        final PortalServer.Response login = session.login("tech", "tech", Long.parseLong(id));
        assertEquals(401, login.status);
        assertTrue(login.body().contains("SAML authentication is not an active feature"));
        assertTrue(session.get("/logoutservice?tenant=" + id).header("Location").endsWith("/app?tenant=" + id));
        // Rewrites the config without saml.logout.global and standard auth, which changes the next
        // logout target.
        FileUtils.writeStringToFile(conf, saml, "UTF-8");
        assertTrue(session.get("/logoutservice?tenant=" + id).header("Location").endsWith("/app/"));
    }
}
