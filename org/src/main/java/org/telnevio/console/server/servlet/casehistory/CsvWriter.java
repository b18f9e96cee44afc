/*
 * Writes the items of a DataProvider as CSV text with semicolon separators and CRLF line ends.
 * write first puts out a header line of column names. It then pulls batches until the provider
 * returns an empty list, turning each item into one line by asking every column for its value.
 * Cells that hold a separator, quote or line break are quoted.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.telnevio.console.server.servlet.casehistory.column.Column;

public class CsvWriter<T> {

    public final static String SEMICOLON = ";";
    public final static String COMMA = ",";
    /**
     * The comma stays in the quoting test even though the semicolon is the separator.
     */
    public static final String COLUMN_SEPARATOR = SEMICOLON;

    public static final String LINE_SEPARATOR = "\r\n";

    private List<Column<T>> columns;

    private DataProvider<T> dataProvider;

    public CsvWriter(List<Column<T>> columns, DataProvider<T> dataProvider) {
        this.columns = columns;
        this.dataProvider = dataProvider;
    }

    public void write(Writer writer) throws IOException {
        // The first batch is fetched before the header is written; getNext has to return an empty
        // list, not null, for the loop to end.
        List<T> items = dataProvider.getNext();
        writeLine(getColumnNamesLine(), writer);
        List<String> lines = new ArrayList<>();
        while (!items.isEmpty()) {
            for (T item : items) {
                lines.add(getValuesLine(item));
            }
            IOUtils.writeLines(lines, LINE_SEPARATOR, writer);
            // Lines are written and cleared after each batch, so at most one batch of lines is
            // held at a time.
            lines.clear();
            items = dataProvider.getNext();
        }
        writer.flush();
    }

    private void writeLine(String line, Writer writer) throws IOException {
        IOUtils.writeLines(Collections.singletonList(line), LINE_SEPARATOR, writer);
    }

    private String getColumnNamesLine() {
        StringBuffer line = new StringBuffer();
        for (Column<T> column : columns) {
            appendCell(line, column.getName());
        }
        // Cuts the separator left after the last cell; with an empty column list the end index is
        // -1 and substring throws StringIndexOutOfBoundsException.
        return line.substring(0, line.length() - COLUMN_SEPARATOR.length());
    }

    private String getValuesLine(T item) {
        StringBuffer line = new StringBuffer();
        for (Column<T> column : columns) {
            appendCell(line, column.getValue(item));
        }
        return line.substring(0, line.length() - COLUMN_SEPARATOR.length());
    }

    private void appendCell(StringBuffer line, String value) {
        line.append(protect(value));
        line.append(COLUMN_SEPARATOR);
    }

    /**
     * Values holding a comma, semicolon, quote or line break are wrapped in quotes with inner quotes
     * doubled: a"b becomes "a""b".
     */
    private String protect(String value) {
        if (isDangerous(value)) {
            return "\"" + escape(value) + "\"";
        }
        return value;
    }

    /**
     * Column values must not be null, or contains throws NullPointerException.
     */
    private boolean isDangerous(String value) {
        return value.contains(COMMA)
                || value.contains(COLUMN_SEPARATOR)
                || value.contains("\"")
                || value.contains("\n")
                || value.contains("\r");
    }

    private String escape(String value) {
        if (value.contains("\"")) {
            return value.replaceAll("\"", "\"\"");
        }
        return value;
    }

}
