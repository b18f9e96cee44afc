/*
 * Each call to getJrExport builds a new JasperReports PDF exporter writing to the stream given to
 * the constructor; the caller sets its input and runs the export.
 */
package org.telnevio.reporting.exporters;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

/**
 * Exports a filled report as a PDF document written to the given stream.
 */
public class PdfReportExporter implements IExporter {

    private final OutputStream out;

    public PdfReportExporter(final OutputStream out) {
        this.out = out;
    }

    @Override
    public String getType() {
        return "pdf";
    }

    @Override
    public String getMineType() {
        return "application/pdf";
    }

    @Override
    public JRExporter getJrExport() {
        final JRPdfExporter exporter = new JRPdfExporter();
        // The exporter writes to the caller's stream and sets no report configuration of its own.
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(out));
        return exporter;
    }
}
