package org.telnevio.reporting.exporters;

import net.sf.jasperreports.engine.JRExporter;

/**
 * Describes one report output format: its name, the download content type, and the Jasper exporter
 * used.
 */
public interface IExporter {

    /**
     * Get the name of the exported.
     * 
     * @return The name of the exported.
     */
    String getType();

    /**
     * Get the minetype of the download file.
     * 
     * @return The minetype of the download file.
     */
    String getMineType();

    /**
     * The Jasper exported.
     * 
     * @return The Jasper exported.
     */
    JRExporter getJrExport();

}
