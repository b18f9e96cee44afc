/*
 * Writes the items of a DataProvider into one sheet of a streaming XLSX workbook: a header row of
 * column names, then one row per item. It pulls batches until an empty one arrives. Header and
 * item rows both go through fillRow, which fills cells left to right in column order using a
 * RowValues callback. The workbook is written to the given stream and disposed even on failure;
 * the stream is flushed but not closed.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.telnevio.console.server.servlet.casehistory.column.Column;

public class ExcelSheetWriter<T> {

    private List<Column<T>> columns;

    private DataProvider<T> dataProvider;

    public ExcelSheetWriter(List<Column<T>> columns, DataProvider<T> dataProvider) {
        this.columns = columns;
        this.dataProvider = dataProvider;
    }

    public void write(OutputStream output, String sheetName) throws IOException {
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        try {
            Sheet sheet = workbook.createSheet(sheetName);
            // write column names header
            fillRow(createNextRow(sheet), new RowValues<T>() {

                @Override
                public String get(Column<T> column) {
                    return column.getName();
                }
            });
            // write values
            List<T> items = dataProvider.getNext();
            while (!items.isEmpty()) {
                fillItemsRow(sheet, items);
                items = dataProvider.getNext();
            }
            workbook.write(output);
            output.flush();
        } finally {
            // Deletes the temporary row files.
            workbook.dispose();
        }
    }

    private Row createNextRow(Sheet sheet) {
        // The count of existing rows gives the next index, so rows go to 0, 1, 2 in turn as long
        // as none are skipped.
        return sheet.createRow(sheet.getPhysicalNumberOfRows());
    }

    private void fillItemsRow(Sheet sheet, List<T> items) throws IOException {
        for (final T item : items) {
            // item is final so that each anonymous RowValues can capture the item it belongs to.
            fillRow(createNextRow(sheet), new RowValues<T>() {

                @Override
                public String get(Column<T> column) {
                    return column.getValue(item);
                }
            });
        }
    }

    private void fillRow(Row row, RowValues<T> rowValues) {
        for (int i = 0; i < columns.size(); i++) {
            row.createCell(i).setCellValue(rowValues.get(columns.get(i)));
        }
    }

    static interface RowValues<T> {

        String get(Column<T> column);

    }

}
