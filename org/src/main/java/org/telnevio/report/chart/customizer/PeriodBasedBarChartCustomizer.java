/*
 * Applies the bar chart customizer first, then the parent's period formatting of the range axis.
 */
package org.telnevio.report.chart.customizer;

import net.sf.jasperreports.engine.JRChart;

import org.jfree.chart.JFreeChart;

public class PeriodBasedBarChartCustomizer extends PeriodBasedChartCustomizer {

    @Override
    public void customize(final JFreeChart jfreeChart, final JRChart jasperChart) {
        new BonitaBarChartCustomizer().customize(jfreeChart, jasperChart);
        super.customize(jfreeChart, jasperChart);
    }

}
