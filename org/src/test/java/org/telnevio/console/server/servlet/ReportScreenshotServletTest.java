/*
 * Installs two reports through the report test's helpers, one with a PNG screenshot and one
 * without. The screenshot servlet answers the PNG bytes for the first and the transparent GIF for
 * the second. A report name that climbs out of the folder also gets the GIF, not the other
 * report's screenshot.
 */
package org.telnevio.console.server.servlet;

import static com.telnevio.web.rest.server.api.monitoring.report.APIReportTest.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class ReportScreenshotServletTest {

    @Test
    public void answers_the_screenshot_else_the_transparent_gif() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        install(s, "rep80d", png(), "a.jasper", new byte[1]);
        install(s, "rep80e", null, "a.jasper", new byte[1]);
        final PortalServer.Response shot = s.get("/portal/reportScreenshot?reportName=rep80d");
        assertTrue(shot.header("Content-Type").startsWith("image/png"));
        assertArrayEquals(png(), shot.bytes);
        assertTrue(s.get("/portal/reportScreenshot?reportName=rep80e").header("Content-Type").startsWith("image/gif"));
        assertTrue(s.get("/portal/reportScreenshot?reportName=../reports/rep80d").header("Content-Type").startsWith("image/gif"));
    }
}
