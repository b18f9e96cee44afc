// Stand-in for the process engine.
package com.telnevio.engine.api;

import com.telnevio.engine.reporting.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.impl.*;
import org.telnevio.engine.exception.*;
import java.util.Date;
import org.telnevio.engine.session.APISession;
import static org.telnevio.engine.impl.EngineState.*;

public class ReportingAPI extends EngineApi {
    public ReportingAPI(APISession session) { super(session); }

    public Report createReport(ReportCreator creator, byte[] content) throws AlreadyExistsException, CreationException {
        TenantData t = t();
        Object name = creator.getFields().get("name");
        if (blank(name) || content == null || content.length == 0) throw new CreationException("A report needs a name and a content");
        if (find(t.reports, r -> r.getName().equals(name)) != null) throw new AlreadyExistsException(name.toString());
        Report report = make(Report.class, creator.getFields(), "id", nextId(), "installedBy", userId(), "installationDate", new Date(),
                "lastModificationDate", new Date());
        t.reportContents.put(report.getId(), content.clone());
        t.reports.add(report);
        return report;
    }

    public Report getReport(long id) throws ReportNotFoundException {
        return found(t().reports, r -> r.getId() == id, () -> new ReportNotFoundException("Report " + id + " not found"));
    }

    public byte[] getReportContent(long id) throws ReportNotFoundException { return t().reportContents.get(getReport(id).getId()).clone(); }

    public void deleteReport(long id) throws DeletionException {
        TenantData t = t();
        if (!t.reports.removeIf(r -> r.getId() == id)) throw new DeletionException("Report " + id + " not found");
        t.reportContents.remove(id);
    }

    public SearchResult<Report> searchReports(SearchOptions options) { return options.apply(t().reports); }
}
