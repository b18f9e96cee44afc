/*
 * Builds report archives in memory, uploads them, and checks installing, reading, searching and
 * deleting reports, along with the install refusals. jasper compiles a small JRXML so that an
 * installed report has a genuine compiled file, and png makes a tiny image for the screenshot.
 * install zips the given entries, uploads the zip and the optional screenshot, and then posts the
 * report with the names that the uploads returned. Tests log in as the installing user and give
 * each report its own name, so report folders and items of different tests stay apart.
 */
package com.telnevio.web.rest.server.api.monitoring.report;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.zip.*;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.junit.Test;
import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.test.PortalServer;

public class APIReportTest {

    /**
     * Package prefix of the chart customizer and period formatter classes that the report below
     * names, both in a variable expression and as the chart customizer.
     */
    private static final String C = "org.telnevio.report.chart.customizer.";

    public static byte[] jasper() throws Exception {
        final String jrxml = "<jasperReport xmlns='http://jasperreports.sourceforge.net/jasperreports' name='r' pageWidth='400' pageHeight='300'"
                + " columnWidth='400' leftMargin='0' rightMargin='0' topMargin='0' bottomMargin='0'><parameter name='p_title' class='java.lang.String'/>"
                + "<variable name='bonitaDurationFormatter' class='" + C + "BonitaReportPeriodFormatter' calculation='System'><initialValueExpression>new "
                + C + "BonitaReportPeriodFormatter(\"d\",\"h\",\"m\",\"s\")</initialValueExpression></variable><detail><band height='300'><textField>"
                + "<reportElement x='0' y='0' width='400' height='20'/><textFieldExpression>$P{p_title}</textFieldExpression></textField><barChart>"
                + "<chart customizerClass='" + C + "PeriodBasedBarChartCustomizer'><reportElement x='0' y='20' width='400' height='280'/></chart>"
                + "<categoryDataset><categorySeries><seriesExpression>\"s\"</seriesExpression><categoryExpression>\"c\"</categoryExpression>"
                + "<valueExpression>Integer.valueOf(90061)</valueExpression></categorySeries></categoryDataset><barPlot><plot/></barPlot></barChart>"
                + "</band></detail></jasperReport>";
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compiles the JRXML text as UTF-8 bytes and writes the serialized report into the buffer;
        // the returned bytes serve as a zip entry's content in install.
        JasperCompileManager.compileReportToStream(new ByteArrayInputStream(jrxml.getBytes("UTF-8")), out);
        return out.toByteArray();
    }

    public static byte[] png() throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes a 2 by 2 RGB image in PNG format, which is enough for a screenshot upload.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Uploads a zip of the given entries (name, content...) and the screenshot (or none), then POSTs the report. */
    public static PortalServer.Response install(final PortalServer.Session s, final String name, final byte[] png, final Object... entries)
            throws Exception {
        // Entries alternate a String name and its byte[] content; an odd count fails at entries[i
        // + 1], and a wrong type fails its cast.
        final ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // try-with-resources closes the zip stream, which writes the end of the archive before
        // toByteArray reads the buffer.
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            for (int i = 0; i < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry((String) entries[i]));
                z.write((byte[]) entries[i + 1]);
            }
        }
        // With no screenshot an empty string is sent; otherwise the upload's body is the server's
        // name for the stored file and is passed on as is.
        final String shot = png == null ? "" : s.upload("/portal/fileUpload", "s.png", png).body();
        // The name is placed into the JSON without escaping, so a quote in it would break the
        // request body.
        return s.postJson("/API/monitoring/report", "{\"name\":\"" + name + "\",\"description\":\"d\",\"reportZip\":\""
                + s.upload("/portal/fileUpload", "r.zip", zip.toByteArray()).body() + "\",\"reportScreenshot\":\"" + shot + "\"}");
    }

    @Test
    public void installs_reads_searches_and_deletes_a_report() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        final String id = install(s, "rep80a", png(), "any.jasper", jasper()).json().get("id").asText();
        // The report is expected to be unpacked into a folder named after it, under the report
        // folder of tenant 1, with the jasper file and the screenshot renamed after the report.
        final File folder = new File(WebBonitaConstantsUtils.getInstance(1L).getReportFolder(), "rep80a");
        assertTrue(new File(folder, ".lastupdate").isFile() && new File(folder, "rep80a.png").isFile() && new File(folder, "rep80a.jasper").isFile());
        assertEquals("rep80a", s.get("/API/monitoring/report/" + id).json().get("name").asText());
        assertEquals("rep80a", s.get("/API/monitoring/report?p=0&c=10&s=rep80a").json().get(0).get("name").asText());
        // The is_provided=true filter leaves out this user-installed report, so the search is
        // empty.
        assertEquals("[]", s.get("/API/monitoring/report?p=0&c=10&s=rep80a&f=is_provided=true").body());
        // An install is accepted even when the screenshot bytes are not a valid image and the
        // jasper entry is a single zero byte.
        assertEquals(200, install(s, "rep80g", new byte[] { 1, 2 }, "a.jasper", new byte[1]).status);
        assertEquals(200, s.delete("/API/monitoring/report/" + id).status);
        // Deleting the report also removes its folder from disk.
        assertFalse(folder.exists());
        assertEquals("[]", s.get("/API/monitoring/report?p=0&c=10&s=rep80a").body());
    }

    @Test
    public void refuses_a_zip_without_jasper_a_second_install_and_a_name_leaving_the_folder() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        // A zip that has no .jasper entry is refused with a message.
        assertTrue(install(s, "rep80b", null, "a.txt", new byte[1]).body().contains("cannot find jasper file"));
        assertEquals(200, install(s, "rep80c", null, "a.jasper", new byte[1]).status);
        // Installing a second report under a name that is already installed is refused.
        assertTrue(install(s, "rep80c", null, "a.jasper", new byte[1]).body().contains("The report has already been installed"));
        // A name containing ".." would point outside the report folder, and such a name is refused
        // with 403.
        assertEquals(403, install(s, "../x80", null, "a.jasper", new byte[1]).status);
    }
}
