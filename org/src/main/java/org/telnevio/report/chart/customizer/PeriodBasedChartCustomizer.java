/*
 * Customizes category charts so that, when the report holds a BonitaReportPeriodFormatter
 * variable, the range axis labels are printed as durations.
 */
package org.telnevio.report.chart.customizer;

import net.sf.jasperreports.engine.JRAbstractChartCustomizer;
import net.sf.jasperreports.engine.JRChart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;

public class PeriodBasedChartCustomizer extends JRAbstractChartCustomizer {

    /**
     * Customize the chart to format the range axis with the "bonitaDurationFormatter" report variable, when present.
     * 
     * @see net.sf.jasperreports.engine.JRAbstractChartCustomizer#customize(org.jfree.chart.JFreeChart, net.sf.jasperreports.engine.JRChart)
     */
    @Override
    public void customize(final JFreeChart jfreeChart, final JRChart jasperChart) {
        returnIfNull(jfreeChart);
        returnIfNull(jfreeChart.getCategoryPlot());
        Object variableValue = getVariableValue("bonitaDurationFormatter");
        // The instanceof test also rejects null, so a null value or a value of any other type
        // leaves the axis labels unchanged.
        if (variableValue != null && variableValue instanceof BonitaReportPeriodFormatter) {
            // Casts the range axis to NumberAxis. Its tick values are then read as seconds, and
            // PeriodNumberFormat truncates them to whole seconds before formatting, so 90.7 is
            // printed as 90 seconds.
            final NumberAxis rangeAxis = (NumberAxis) jfreeChart.getCategoryPlot().getRangeAxis();
            rangeAxis.setNumberFormatOverride(new PeriodNumberFormat((BonitaReportPeriodFormatter) variableValue));
        }

    }

    private void returnIfNull(final Object nullable) {
        if (nullable == null) {
            return;
        }
    }

}
