package org.telnevio.reporting.servlet;

import static com.telnevio.web.rest.server.api.monitoring.report.APIReportTest.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.telnevio.test.PortalServer;

public class ReportViewerServletTest {

    @Test
    public void shows_the_filled_report_in_html_with_its_form_and_in_pdf() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("install", "install");
        install(s, "rep80f", null, "r.jasper", jasper(), "BONITA_HTML_FORM.html", "<form id='f80'></form>".getBytes());
        final PortalServer.Response html = s.get("/portal/report?reportName=rep80f&reportFormat=html&p_title=Hello80");
        assertTrue(html.header("Content-Type").startsWith("text/html"));
        assertTrue(html.body().startsWith("<form id='f80'>") && html.body().contains("Hello80") && html.body().contains("data:image/png"));
        final PortalServer.Response pdf = s.get("/portal/report?reportName=rep80f&reportFormat=pdf&p_title=Hello80");
        assertEquals("application/pdf", pdf.header("Content-Type"));
        assertTrue(pdf.body().startsWith("%PDF"));
        assertEquals(404, s.get("/portal/report?reportName=rep80none&reportFormat=pdf").status);
        assertEquals(400, s.get("/portal/report?reportName=rep80f&reportFormat=doc").status);
    }
}
