package org.telnevio.report.chart.customizer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import net.sf.jasperreports.engine.*;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.category.BarRenderer;
import org.junit.Test;

import com.telnevio.web.rest.server.api.monitoring.report.APIReportTest;

public class PeriodBasedBarChartCustomizerTest {

    @Test
    public void the_fill_formats_the_range_axis_as_durations() throws Exception {
        final JasperPrint print = JasperFillManager.fillReport(new ByteArrayInputStream(APIReportTest.jasper()), new HashMap<>(),
                new JREmptyDataSource(1));
        final JRPrintImage image = (JRPrintImage) print.getPages().get(0).getElements().get(1);
        final Field field = image.getRenderer().getClass().getDeclaredField("chart");
        field.setAccessible(true);
        final JFreeChart chart = (JFreeChart) field.get(image.getRenderer());
        assertEquals(new Color(0x337AB7), ((BarRenderer) chart.getCategoryPlot().getRenderer()).getBasePaint());
        assertEquals("1d 1h 1m 1s", ((NumberAxis) chart.getCategoryPlot().getRangeAxis()).getNumberFormatOverride().format(90061));
    }
}
