// Stand-in for the process engine.
package com.telnevio.engine.reporting;

import org.telnevio.engine.exception.NotFoundException;

public class ReportNotFoundException extends NotFoundException {
    public ReportNotFoundException(String message) { super(message); }
}
