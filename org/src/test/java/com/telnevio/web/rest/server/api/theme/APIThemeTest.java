/*
 * Exercises theme installation through the portal REST API on a running portal server. Each test
 * logs in as the install user, uploads a zip (or raw bytes) through the file upload servlet, and
 * PUTs the returned temporary name to a theme resource. It then checks the JSON answer, the files
 * under the tenant 1 theme folder and the engine's current theme. An empty PUT body restores the
 * default theme. All tests share one server and one theme folder, so what one test installs is
 * still there for the next.
 */
package com.telnevio.web.rest.server.api.theme;

import static org.junit.Assert.*;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.api.ThemeAPI;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.engine.theme.ThemeType;
import org.telnevio.test.PortalServer;

public class APIThemeTest {

    /**
     * Entries alternate name and content. The skin main.less and the root main.less each define a
     * colour variable, and the tests later look for that colour in the compiled CSS.
     */
    private static final String[] PORTAL = { "BonitaConsole.html", "<html/>", "BonitaForm.html", "<html/>", "main.less",
            "@c: #102030;\nbody { color: @c; }", "skin/bootstrap/portal/main.less", "@l: #405060;\na { color: @l; }" };

    /** Uploads a zip of the entries (name, content...), or the raw bytes when one entry is given, and PUTs it as the theme. */
    private static PortalServer.Response install(final PortalServer.Session s, final String api, final String type, final String... entries)
            throws IOException {
        final ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            // Reads the entries as pairs; i + 1 < length stops before an unpaired last entry. A
            // single entry therefore builds an empty zip, which is then dropped in favour of the
            // raw bytes.
            for (int i = 0; i + 1 < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry(entries[i]));
                z.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // For example, install(s, "portal", "portal", "not a zip") uploads the bytes of that text,
        // which the server must refuse as no zip.
        final byte[] file = entries.length == 1 ? entries[0].getBytes(StandardCharsets.UTF_8) : zip.toByteArray();
        // The upload answer's body is the temporary file name. It is sent as the zip attribute to
        // /API/{api}/theme/{type}, e.g. /API/portal/theme/portal.
        return s.putJson("/API/" + api + "/theme/" + type, "{\"zip\":\"" + s.upload("/portal/fileUpload", "t.zip", file).body() + "\"}");
    }

    private static String read(final String path) throws IOException {
        // Reads from the tenant 1 theme folder, where the installed files land, e.g.
        // portal/BonitaForm.html.
        return FileUtils.readFileToString(new File(WebBonitaConstantsUtils.getInstance(1L).getPortalThemeFolder(), path), StandardCharsets.UTF_8);
    }

    private static PortalServer.Session login() throws IOException {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        return s;
    }

    @Test
    public void installs_a_portal_and_a_mobile_theme() throws Exception {
        final PortalServer.Session s = login();
        assertEquals("PORTAL", install(s, "portal", "portal", PORTAL).json().get("type").asText());
        assertEquals("false", s.get("/API/portal/theme/portal").json().get("isDefault").asText());
        // The skin main.less is compiled into main.css with @l resolved, so its colour shows up in
        // the CSS.
        assertTrue(read("portal/BonitaForm.html").contains("html") && read("portal/skin/bootstrap/portal/main.css").contains("#405060"));
        final ThemeAPI engine = TenantAPIAccessor.getThemeAPI(TenantAPIAccessor.getLoginAPI().login("install", "install"));
        // The engine's current portal CSS comes from the root main.less, with @c replaced by its
        // value.
        assertTrue(new String(engine.getCurrentTheme(ThemeType.PORTAL).getCssContent(), StandardCharsets.UTF_8).contains("color: #102030"));
        // A mobile theme can be a single index.html; it is installed with isDefault false, and the
        // engine keeps no CSS for it.
        assertEquals("false", install(s, "userXP", "mobile", "index.html", "m100001").json().get("isDefault").asText());
        assertEquals("m100001", read("mobile/index.html"));
        assertNull(engine.getCurrentTheme(ThemeType.MOBILE).getCssContent());
    }

    @Test
    public void restores_the_default_themes() throws Exception {
        final PortalServer.Session s = login();
        install(s, "portal", "portal", PORTAL);
        // The answer and a later GET both report isDefault true, and the folder's less and CSS
        // files hold the default colours again.
        assertEquals("true", s.putJson("/API/portal/theme/portal", "{}").json().get("isDefault").asText());
        assertEquals("true", s.get("/API/portal/theme/portal").json().get("isDefault").asText());
        assertTrue(read("portal/main.less").contains("#2c3e50") && read("portal/skin/bootstrap/portal/main.css").contains("#337ab7"));
        assertTrue(read("portal/bonita.css").contains("color: #2c3e50"));
        // The mobile theme is installed through the portal API and restored through userXP, so
        // both routes reach the same mobile folder.
        install(s, "portal", "mobile", "index.html", "m100002");
        assertEquals("MOBILE", s.putJson("/API/userXP/theme/mobile", "{}").json().get("type").asText());
        assertFalse(read("mobile/index.html").contains("m100002"));
    }

    @Test
    public void refuses_a_portal_zip_lacking_main_less_and_a_file_that_is_no_zip() throws Exception {
        final PortalServer.Session s = login();
        // The zip has no root main.less, so the structure check refuses it even though the other
        // files are present.
        assertTrue(install(s, "portal", "portal", "BonitaConsole.html", "x", "BonitaForm.html", "x", "skin/bootstrap/portal/main.less", "")
                .body().contains("Portal's theme structure is invalid"));
        assertTrue(install(s, "portal", "portal", "not a zip").body().contains("Portal's theme zip archive is invalid"));
    }
}
