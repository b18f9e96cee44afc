/*
 * Reads the format, report name and session from the request, finds the report's up-to-date folder
 * through ReportDatastore, fills its .jasper file, and exports it into an in-memory buffer.
 * Response headers and body are written only after the export succeeds, so a failure raises a
 * ServletException before any output reaches the client.
 */
package org.telnevio.reporting.servlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.export.SimpleExporterInput;

import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.reporting.exporters.HtmlReportExporter;
import org.telnevio.reporting.exporters.IExporter;
import org.telnevio.reporting.exporters.PdfReportExporter;
import org.telnevio.reporting.form.HtmlLoader;

import com.telnevio.web.rest.server.datastore.monitoring.report.ReportDatastore;

/**
 * Shows an installed report: GET reportName, reportFormat (html or pdf) and the report parameters as p_* request parameters.
 * The report is filled with one empty row and exported in the asked format; the html view starts with the report's form.
 */
public class ReportViewerServlet extends HttpServlet {

    private static final long serialVersionUID = 3470215948627354761L;

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        final RequestAccessor accessor = new RequestAccessor(request);
        final String format = accessor.getReportFormat();
        // Buffering lets the content length be set exactly and keeps partial output from a failed
        // fill off the response.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only "html" and "pdf" are accepted; any other value, null included, answers 400.
        final IExporter exporter = "html".equals(format) ? new HtmlReportExporter(out) : "pdf".equals(format) ? new PdfReportExporter(out) : null;
        if (exporter == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unknown report format: " + format);
            return;
        }
        try {
            final String name = accessor.getReportName();
            // A null name skips the datastore, and a report the datastore does not find also gives
            // null; both answer 404.
            final File folder = name == null ? null
                    : new ReportDatastore(accessor.getAPISession(), new BonitaHomeFolderAccessor()).getUpToDateReportFolder(name);
            if (folder == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown report: " + name);
                return;
            }
            final Map<String, Object> parameters = new HashMap<>();
            // Only parameters starting with "p_" are passed, keeping the prefix as the key and
            // only the first value of each.
            for (final String parameter : Collections.list(request.getParameterNames())) {
                if (parameter.startsWith("p_")) {
                    parameters.put(parameter, request.getParameter(parameter));
                }
            }
            final HtmlLoader form = new HtmlLoader(folder.getPath());
            // The form goes in front of the exported report, and only for HTML when its file was
            // found.
            if ("html".equals(exporter.getType()) && form.isLoaded()) {
                out.write(form.getHtmlForm().getBytes(StandardCharsets.UTF_8));
            }
            final JRExporter jrExporter = exporter.getJrExport();
            jrExporter.setExporterInput(new SimpleExporterInput(
                    JasperFillManager.fillReport(new File(folder, name + ".jasper").getPath(), parameters, new JREmptyDataSource(1))));
            jrExporter.exportReport();
        } catch (final Exception e) {
            // Any failure in lookup, fill or export is wrapped with its cause before headers are
            // set.
            throw new ServletException("Cannot show the report", e);
        }
        // Headers are set only now, once the buffer holds the whole output.
        response.setContentType(exporter.getMineType());
        response.setContentLength(out.size());
        out.writeTo(response.getOutputStream());
    }
}
