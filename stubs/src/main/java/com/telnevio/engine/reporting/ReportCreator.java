// Stand-in for the process engine.
package com.telnevio.engine.reporting;

import org.telnevio.engine.impl.Descriptor;

public class ReportCreator extends Descriptor<ReportCreator> {
    public ReportCreator(String name) { put("name", name); }
    public ReportCreator setDescription(String value) { return put("description", value); }
    public ReportCreator setScreenshot(byte[] value) { return put("screenshot", value); }
}
