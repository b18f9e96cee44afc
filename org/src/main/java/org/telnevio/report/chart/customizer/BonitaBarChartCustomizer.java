/*
 * Leaves charts other than category plots drawn by a BarRenderer as they are. For a bar chart it
 * changes only how the bars are drawn, not the data or the axes.
 */
package org.telnevio.report.chart.customizer;

import java.awt.Color;

import net.sf.jasperreports.engine.JRAbstractChartCustomizer;
import net.sf.jasperreports.engine.JRChart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;

/**
 * Draws the bars of a category chart flat, without shadow or outline, all in one colour.
 */
public class BonitaBarChartCustomizer extends JRAbstractChartCustomizer {

    private static final Color BAR_COLOR = new Color(0x33, 0x7A, 0xB7);

    @Override
    public void customize(final JFreeChart jfreeChart, final JRChart jasperChart) {
        // Returning early keeps the cast below from failing on line charts or other renderers.
        if (jfreeChart == null || !(jfreeChart.getPlot() instanceof CategoryPlot)
                || !(jfreeChart.getCategoryPlot().getRenderer() instanceof BarRenderer)) {
            return;
        }
        final BarRenderer renderer = (BarRenderer) jfreeChart.getCategoryPlot().getRenderer();
        // JFreeChart's default painter draws gradient bars; the standard painter fills each bar
        // flat.
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setShadowVisible(false);
        renderer.setDrawBarOutline(false);
        // With auto-population off, series have no palette colours of their own, so the base paint
        // below applies to every series.
        renderer.setAutoPopulateSeriesPaint(false);
        renderer.setBasePaint(BAR_COLOR);
    }
}
