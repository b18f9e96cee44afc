// Stand-in for the process engine.
package com.telnevio.engine.reporting;

import org.telnevio.engine.impl.Descriptor;

public class ReportCreator extends Descriptor<ReportCreator> {

    public ReportCreator(final String name) {
        put("name", name);
    }

    public ReportCreator setDescription(final String value) {
        return put("description", value);
    }

    public ReportCreator setScreenshot(final byte[] value) {
        return put("screenshot", value);
    }
}
