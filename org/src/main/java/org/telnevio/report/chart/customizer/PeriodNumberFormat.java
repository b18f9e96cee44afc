package org.telnevio.report.chart.customizer;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Lets a chart axis display its numeric tick values, in seconds, as durations through
 * BonitaReportPeriodFormatter.
 */
public class PeriodNumberFormat extends NumberFormat {

    private static final long serialVersionUID = 533826089264907935L;

    private BonitaReportPeriodFormatter formatter;

    /**
     * Create a new NumberFormat that uses the given formatter
     */
    public PeriodNumberFormat(final BonitaReportPeriodFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Format the given number using the underlying formatter
     */
    @Override
    public StringBuffer format(final double number, final StringBuffer toAppendTo, final FieldPosition pos) {
        // The cast truncates toward zero, so 59.9 is shown as 59 seconds.
        return toAppendTo.append(this.formatter.format((long) number));
    }

    /**
     * Format the given number using the underlying formatter
     */
    @Override
    public StringBuffer format(final long number, final StringBuffer toAppendTo, final FieldPosition pos) {
        return toAppendTo.append(this.formatter.format(number));
    }
    
    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        return 0;
    }

}
