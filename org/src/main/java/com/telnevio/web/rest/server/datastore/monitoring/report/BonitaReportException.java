package com.telnevio.web.rest.server.datastore.monitoring.report;

/**
 * A report archive that cannot be installed.
 */
public class BonitaReportException extends Exception {

    private static final long serialVersionUID = -2457166392744421543L;

    public BonitaReportException(final String message) {
        super(message);
    }
}
