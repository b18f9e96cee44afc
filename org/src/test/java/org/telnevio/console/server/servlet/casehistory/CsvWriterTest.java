package org.telnevio.console.server.servlet.casehistory;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;
import org.telnevio.console.server.servlet.casehistory.column.GenericColumn;

public class CsvWriterTest {

    @Test
    public void quotesCellsHoldingSeparatorsOrQuotes() throws Exception {
        StringWriter out = new StringWriter();
        new CsvWriter<String>(asList(new GenericColumn<String, String>("a;b", s -> s), new GenericColumn<String, String>("n", s -> null)),
                new ListDataProvider<>(asList("x,y", "say \"hi\"", "p;q", "plain", "two\nlines"), 3)).write(out);
        assertEquals("\"a;b\";n\r\n\"x,y\";\r\n\"say \"\"hi\"\"\";\r\n\"p;q\";\r\nplain;\r\n\"two\nlines\";\r\n", out.toString());
    }
}
