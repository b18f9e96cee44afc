/*
 * Streams a case history export as a CSV download. doGet wraps the request to read the dates,
 * filters, locale and API session, and builds a data provider over the engine clients from them.
 * It then sets the download headers for CaseHistory.csv in UTF-8 using the user agent. The body is
 * a byte order mark followed by CSV made from columns localized to the request locale. An
 * IOException while writing becomes a ServletException, and the writer is closed quietly whether
 * or not writing succeeded.
 */
package org.telnevio.console.server.servlet;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.telnevio.console.server.servlet.casehistory.CaseHistoryDataProvider;
import org.telnevio.console.server.servlet.casehistory.CaseHistoryRequest;
import org.telnevio.console.server.servlet.casehistory.CsvWriter;
import org.telnevio.console.server.servlet.casehistory.OctetStreamHeaderSetter;
import org.telnevio.console.server.servlet.casehistory.column.CaseHistoryColumnFactory;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.rest.server.engineclient.EngineClientFactory;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;

public class CaseHistoryServlet extends HttpServlet {

    private static final long serialVersionUID = 2825700228453293026L;

    /**
     * Static and shared by all requests; each request builds its own column list from it for its
     * own locale.
     */
    private final static CaseHistoryColumnFactory columnFactory = new CaseHistoryColumnFactory();

    /**
     * One instance serves every request; update is called per response with that request's user
     * agent.
     */
    private OctetStreamHeaderSetter csvHeader = new OctetStreamHeaderSetter("CaseHistory.csv", "UTF-8");

    @Override
    protected void doGet(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws ServletException {
        CaseHistoryRequest request = new CaseHistoryRequest(httpRequest);
        // Built before any header or body is written, so a missing p_date_from or p_date_to throws
        // IllegalArgumentException from CaseHistoryRequest while the response is still untouched.
        CaseHistoryDataProvider provider = createCaseHistoryDataProvider(request);
        csvHeader.update(httpResponse, request.getUserAgent());
        Writer servletWriter = null;
        try {
            servletWriter = httpResponse.getWriter();
            // The U+FEFF byte order mark goes first, ahead of the header line, to mark the text as
            // UTF-8 for readers that look for a BOM.
            addUTF8bom(servletWriter);
            writeCsvFile(servletWriter, request, provider);
        } catch (IOException e) {
            throw new ServletException("Error while writing response.", e);
        } finally {
            // closeQuietly also accepts the null left in servletWriter when getWriter itself
            // throws.
            IOUtils.closeQuietly(servletWriter);
        }
    }

    private void writeCsvFile(Writer writer, CaseHistoryRequest request, CaseHistoryDataProvider provider) throws IOException {
        CsvWriter<CaseHistoryEntry> csvWriter = new CsvWriter<>(columnFactory.createColumns(AbstractI18n.LOCALE.valueOf(request.getLocale())), provider);
        csvWriter.write(writer);
    }

    private void addUTF8bom(Writer writer) throws IOException {
        writer.write('\ufeff');
    }

    private CaseHistoryDataProvider createCaseHistoryDataProvider(CaseHistoryRequest request) {
        EngineClientFactory factory = new EngineClientFactory(new EngineAPIAccessor(request.getApiSession()));
        CaseHistoryDataProvider provider = new CaseHistoryDataProvider(factory, request.getFromDate(), request.getToDate());
        // CaseHistoryRequest yields -1 for a missing, non-numeric, zero or negative id, and the
        // same value is passed on here.
        provider.setAppsId(request.getAppsId());
        provider.setCasesId(request.getCasesId());
        return provider;
    }

}
