/*
 * Each call to getJrExport builds a new JasperReports HTML exporter bound to the one stream given
 * to the constructor. Type and MIME values tell the caller how to pick the exporter and label the
 * response.
 */
package org.telnevio.reporting.exporters;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.export.HtmlExporter;
import net.sf.jasperreports.export.SimpleHtmlExporterOutput;
import net.sf.jasperreports.export.SimpleHtmlReportConfiguration;

/**
 * Exports a filled report as one HTML page written to the given stream, its images embedded.
 */
public class HtmlReportExporter implements IExporter {

    private final OutputStream out;

    public HtmlReportExporter(final OutputStream out) {
        this.out = out;
    }

    @Override
    public String getType() {
        return "html";
    }

    @Override
    public String getMineType() {
        // The charset matches the UTF-8 that getJrExport writes.
        return "text/html;charset=UTF-8";
    }

    @Override
    public JRExporter getJrExport() {
        final HtmlExporter exporter = new HtmlExporter();
        final SimpleHtmlReportConfiguration configuration = new SimpleHtmlReportConfiguration();
        // Images go inline in the HTML, so the page needs no separate image requests.
        configuration.setEmbedImage(true);
        exporter.setConfiguration(configuration);
        // The output writes to the caller's stream, so the caller must set the exporter input
        // before exporting.
        exporter.setExporterOutput(new SimpleHtmlExporterOutput(out, "UTF-8"));
        return exporter;
    }
}
