// Stand-in for the process engine.
package com.telnevio.engine.api;

import java.util.Date;

import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.CreationException;
import org.telnevio.engine.exception.DeletionException;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.impl.TenantData;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;

import com.telnevio.engine.reporting.Report;
import com.telnevio.engine.reporting.ReportCreator;
import com.telnevio.engine.reporting.ReportNotFoundException;

public class ReportingAPI extends EngineApi {

    public ReportingAPI(final APISession session) {
        super(session);
    }

    public Report createReport(final ReportCreator creator, final byte[] content) throws AlreadyExistsException, CreationException {
        final TenantData t = t();
        final Object name = creator.getFields().get("name");
        if (blank(name) || content == null || content.length == 0) {
            throw new CreationException("A report needs a name and a content");
        }
        if (EngineState.find(t.reports, r -> r.getName().equals(name)) != null) {
            throw new AlreadyExistsException(name.toString());
        }
        final Report report = EngineState.make(Report.class, creator.getFields(), "id", nextId(), "installedBy", userId(), "installationDate", new Date(),
                "lastModificationDate", new Date());
        t.reportContents.put(report.getId(), content.clone());
        t.reports.add(report);
        return report;
    }

    public Report getReport(final long id) throws ReportNotFoundException {
        return found(t().reports, r -> r.getId() == id, () -> new ReportNotFoundException("Report " + id + " not found"));
    }

    public byte[] getReportContent(final long id) throws ReportNotFoundException {
        return t().reportContents.get(getReport(id).getId()).clone();
    }

    public void deleteReport(final long id) throws DeletionException {
        final TenantData t = t();
        if (!t.reports.removeIf(r -> r.getId() == id)) {
            throw new DeletionException("Report " + id + " not found");
        }
        t.reportContents.remove(id);
    }

    public SearchResult<Report> searchReports(final SearchOptions options) {
        return options.apply(t().reports);
    }
}
