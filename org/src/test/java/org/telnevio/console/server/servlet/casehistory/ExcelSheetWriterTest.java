package org.telnevio.console.server.servlet.casehistory;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.telnevio.console.server.servlet.casehistory.column.CaseHistoryColumnFactory;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.LOCALE;

public class ExcelSheetWriterTest {

    @Test
    public void writesTheHistoryColumnsAsOneSheet() throws Exception {
        List<CaseHistoryEntry> entries = new CaseHistoryDataProvider(CaseHistoryDataProviderTest.factory(), new Date(1709251200000L),
                new Date(1709856000000L)).getNext();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        File poiFiles = new File(System.getProperty("java.io.tmpdir"), "poifiles");
        int tempFiles = poiFiles.isDirectory() ? poiFiles.list().length : 0;
        new ExcelSheetWriter<>(new CaseHistoryColumnFactory().createColumns(LOCALE.en), new ListDataProvider<>(entries, 4)).write(out, "History");
        assertEquals(tempFiles, poiFiles.list().length);
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
            assertEquals(1, book.getNumberOfSheets());
            Sheet sheet = book.getSheet("History");
            assertEquals(11, sheet.getPhysicalNumberOfRows());
            assertEquals("Done/started by Username", sheet.getRow(0).getCell(16).getStringCellValue());
            assertEquals("Validate the claim", sheet.getRow(8).getCell(9).getStringCellValue());
            assertEquals("Overdue", sheet.getRow(8).getCell(13).getStringCellValue());
        }
    }
}
