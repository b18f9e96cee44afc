/*
 * Turns a duration in seconds into text of days, hours, minutes and seconds, each with the suffix
 * given at construction and separated by spaces.
 */
package org.telnevio.report.chart.customizer;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class BonitaReportPeriodFormatter {
    private PeriodFormatter periodFormatter;

    public BonitaReportPeriodFormatter(final String daySuffix, final String hourSuffix, final String minuteSuffix, final String secondSuffix) {
        this.periodFormatter = new PeriodFormatterBuilder().appendDays().appendSuffix(daySuffix).appendSeparator(" ").appendHours().appendSuffix(hourSuffix).appendSeparator(" ").appendMinutes().appendSuffix(minuteSuffix).appendSeparator(" ").appendSeconds().appendSuffix(secondSuffix).toFormatter();
    }

    /**
     * Format the given duration in seconds to its String representation.
     */
    public String format(long seconds) {
        // Seconds are scaled to milliseconds and normalized so that hours roll into days. With
        // suffixes d, h, m and s, 90061 seconds becomes 1 day 1 hour 1 minute 1 second, printed as
        // 1d 1h 1m 1s.
        return periodFormatter.print(new Period(seconds * 1000).normalizedStandard(PeriodType.yearMonthDayTime()));
    }
}
