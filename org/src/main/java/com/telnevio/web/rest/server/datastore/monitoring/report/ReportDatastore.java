/*
 * Adds, reads, searches and deletes reports through the engine reporting API for the session's
 * tenant, and keeps an unzipped copy of each report on local disk. Adding reads an uploaded zip
 * and an optional screenshot from the tenant temp area. It unzips the zip to a temp folder,
 * renames the .jasper file after the report, re-zips it in memory, creates the engine report and
 * then caches it. Reading by id or by name refreshes the local copy when a timestamp file inside
 * its folder no longer matches the engine's last modification time. Every report name used as a
 * path segment goes through resolveInFolder, which keeps it inside its base folder.
 */
package com.telnevio.web.rest.server.datastore.monitoring.report;

import com.telnevio.engine.api.ReportingAPI;
import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.reporting.Report;
import com.telnevio.engine.reporting.ReportCreator;
import com.telnevio.engine.reporting.ReportNotFoundException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.console.common.server.utils.UnauthorizedFolderException;
import org.telnevio.console.common.server.utils.UnzipUtil;
import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.SearchException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.io.IOUtil;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.monitoring.report.ReportItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasAdd;
import org.telnevio.web.rest.server.framework.api.DatastoreHasDelete;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.api.DatastoreHasUpdate;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.rest.server.framework.utils.SearchOptionsBuilderUtil;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.i18n.__;
import org.telnevio.web.toolkit.client.data.APIID;

public class ReportDatastore extends CommonDatastore<ReportItem, Report> implements DatastoreHasAdd<ReportItem>,
        DatastoreHasUpdate<ReportItem>, DatastoreHasGet<ReportItem>, DatastoreHasSearch<ReportItem>,
        DatastoreHasDelete {

    /**
     * Item attribute holding the temp-file path of the uploaded report zip.
     */
    private static final String FILE_REPORT_UPLOAD = "reportZip";

    /**
     * Item attribute holding the temp-file path of the screenshot; it may be absent or empty.
     */
    private static final String SCREENSHOT_REPORT_UPLOAD = "reportScreenshot";

    /**
     * Name of the file in each cached report folder that stores the engine's last modification
     * time, in milliseconds, as decimal text.
     */
    private static final String LASTUPDATE_FILENAME = ".lastupdate";

    /**
     * Tenant-specific constants that supply the temp and report folders, looked up once with the
     * session's tenant id.
     */
    private final WebBonitaConstantsUtils constants;

    final BonitaHomeFolderAccessor tenantFolder;

    public ReportDatastore(final APISession engineSession, final BonitaHomeFolderAccessor tenantFolder) {
        super(engineSession);
        this.constants = WebBonitaConstantsUtils.getInstance(getEngineSession().getTenantId());
        this.tenantFolder = tenantFolder;
    }

    @Override
    public ReportItem add(final ReportItem reportItem) {
        return convertEngineToConsoleItem(addReport(reportItem));
    }

    /**
     * Steps run in order: screenshot, then rebuilt content, then engine creation, then local
     * caching. A caching failure is wrapped in APIException after the engine report has already
     * been created.
     */
    Report addReport(final ReportItem reportItem) {
        final byte[] screenshot = initScreenShotFile(reportItem);
        final byte[] reportContent = initReportContent(reportItem);

        final Report engineReport = createEngineReport(reportItem, reportContent, screenshot);

        try {
            cacheReportLocally(engineReport);
        } catch (Exception e) {
            throw new APIException(e);
        }
        return engineReport;
    }

    /**
     * The temp folder temp/<name> is removed in the finally block, so it does not outlive either a
     * success or a failure.
     */
    private byte[] initReportContent(final ReportItem reportItem) {
        final File zipFile = initReportFile(reportItem);
        File unzipReportFolder = null;
        byte[] reportContent = null;
        try {
            unzipReportFolder = resolveInFolder(getTempFolder(), reportItem.getName());
            unzipReportFolder = unzipReportToTmpDir(reportItem, zipFile);
            final File jasperReportFile = getJasperReportFile(unzipReportFolder);
            renameJasperReport(jasperReportFile, reportItem);
            reportContent = zipDir(unzipReportFolder);

        } catch (Exception e) {
            throw new APIException(e);
        } finally {
            deleteTempDirectory(unzipReportFolder);
        }
        return reportContent;
    }

    /**
     * The try-with-resources closes the ZipOutputStream, which writes the zip's central directory,
     * before the bytes are read; reading earlier would give an incomplete archive.
     */
    private byte[] zipDir(final File unzipReportFolder) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        try (ZipOutputStream zosReport = new ZipOutputStream(out)) {
            IOUtil.zipDir(unzipReportFolder.getAbsolutePath(), zosReport, unzipReportFolder.getAbsolutePath());
        }
        return out.toByteArray();

    }

    /**
     * Gives the compiled report a fixed name, so report "sales" ends up with "sales.jasper" next
     * to the other unzipped files.
     */
    private void renameJasperReport(final File jasperReportFile, final ReportItem reportItem) {
        final File newReportFile = resolveInFolder(jasperReportFile.getParentFile(), reportItem.getName() + ".jasper");
        jasperReportFile.renameTo(newReportFile);
    }

    /**
     * Only top-level entries are checked, and the first name ending in ".jasper" wins; listFiles
     * has no fixed order, so with several such files the choice is not fixed. If there is none,
     * the add fails.
     */
    private File getJasperReportFile(final File unzipReportFolder) throws BonitaReportException {
        for (final File file : unzipReportFolder.listFiles()) {
            if (file.getName().endsWith(".jasper")) {
                return file;
            }
        }
        throw new BonitaReportException("cannot find jasper file");
    }

    private File unzipReportToTmpDir(final ReportItem reportItem, final File zipFile) throws IOException {
        final File unzipReportFolder = resolveInFolder(getTempFolder(), reportItem.getName());
        UnzipUtil.unzip(zipFile, unzipReportFolder.getPath(), true);
        return unzipReportFolder;
    }

    /**
     * An unauthorized path becomes a forbidden error, and any other I/O failure becomes a generic
     * APIException.
     */
    protected File initReportFile(final ReportItem reportItem) {
        try {
            return tenantFolder.getTempFile(reportItem.getAttributeValue(FILE_REPORT_UPLOAD), getEngineSession().getTenantId());
        } catch (final UnauthorizedFolderException e) {
            throw new APIForbiddenException(e.getMessage());
        } catch (final IOException e) {
            throw new APIException(e);
        }
    }

    protected byte[] initScreenShotFile(final ReportItem reportItem) {
        try {
            final String screenshotPath = reportItem.getAttributeValue(SCREENSHOT_REPORT_UPLOAD);
            // A null or empty path means no screenshot; null is returned and createEngineReport
            // then skips setScreenshot.
            if ((screenshotPath == null) || "".equals(screenshotPath)) {
                return null;
            } else {
                return FileUtils.readFileToByteArray(tenantFolder.getTempFile(screenshotPath, getEngineSession().getTenantId()));
            }
        } catch (final UnauthorizedFolderException e) {
            throw new APIForbiddenException(e.getMessage());
        } catch (final IOException e) {
            throw new APIException(e);
        }
    }

    private void deleteTempDirectory(final File unzipReport) {
        try {
            IOUtil.deleteDir(unzipReport);
        } catch (final IOException e) {
            throw new APIException(e);
        }
    }

    /**
     * Create engine report
     * 
     * @param reportItem
     * @param content
     * @param screenshot
     * @return the created engine report
     */

    Report createEngineReport(final ReportItem reportItem, final byte[] content, final byte[] screenshot) {
        try {
            final ReportingAPI reportingAPI = getReportingAPI();
            final ReportCreator reportCreator = new ReportCreator(reportItem.getName());
            reportCreator.setDescription(reportItem.getDescription());
            // An empty array is treated like null, so no screenshot is stored.
            if (screenshot != null && screenshot.length > 0) {
                reportCreator.setScreenshot(screenshot);
            }

            return reportingAPI.createReport(reportCreator, content);
        } catch (final AlreadyExistsException e) {
            throw new APIException(new __("The report has already been installed"), e);
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public void delete(final List<APIID> ids) {
        try {
            final ReportingAPI reportingAPI = getReportingAPI();
            // Provided reports are skipped without error. For the others, the local folder is
            // deleted before the engine record. A failure stops the loop, and ids already handled
            // stay deleted.
            for (final APIID id : ids) {
                final Report report = reportingAPI.getReport(id.toLong());
                if (!report.isProvided()) {
                    IOUtil.deleteDir(getReportFolder(report.getName()));
                    reportingAPI.deleteReport(id.toLong());
                }
            }
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public ItemSearchResult<ReportItem> search(final int page, final int resultsByPage, final String search,
            final String orders, final Map<String, String> filters) {
        // Paging, ordering and free-text search come from the request; the filters are added by
        // runSearch.
        final SearchOptionsBuilder builder = SearchOptionsBuilderUtil.buildSearchOptions(page, resultsByPage, orders,
                search);
        final SearchResult<Report> searchResult = runSearch(filters, builder);
        return new ItemSearchResult<ReportItem>(page, resultsByPage, searchResult.getCount(),
                convertEngineToConsoleItemsList(searchResult.getResult()));
    }

    private SearchResult<Report> runSearch(final Map<String, String> filters, final SearchOptionsBuilder builder) {
        try {
            // REST filter keys are mapped to engine field names, e.g. the "is_provided" filter
            // becomes the "provided" field.
            addStringFilterToSearchBuilder(filters, builder, ReportItem.ATTRIBUTE_NAME, "name");
            addStringFilterToSearchBuilder(filters, builder, "is_provided", "provided");
            addStringFilterToSearchBuilder(filters, builder, "installed_by", "installedBy");
            return getReportingAPI().searchReports(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }

    @Override
    public ReportItem get(final APIID id) {
        try {
            // Each read also refreshes the local copy, so the folder on disk follows the engine's
            // version.
            Report engineReport = getReportingAPI().getReport(id.toLong());
            cacheReportLocally(engineReport);
            return convertEngineToConsoleItem(engineReport);
        } catch (Exception e) {
            throw new APIException(e);
        }
    }

    /**
     * The copy lives in <report folder>/<name>, and its freshness key is the engine's modification
     * date in milliseconds.
     */
    void cacheReportLocally(final Report engineReport) throws ReportNotFoundException, BonitaHomeNotSetException,
            ServerAPIException, UnknownAPITypeException, IOException {
        final String name = engineReport.getName();
        final File report = getReportFolder(name);

        final long lastModificationDate = engineReport.getLastModificationDate().getTime();
        final File timestampFile = getTimestampFile(report);

        updateLocalCopyIfNeeded(engineReport, name, report, lastModificationDate, timestampFile);
    }

    void updateLocalCopyIfNeeded(final Report engineReport, final String name, final File report,
            final long lastModificationDate, final File timestampFile) throws IOException, ReportNotFoundException,
            BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        // The report is fetched again when the folder is missing, the stamp is missing, or the
        // stamp text differs. For example, a stamp of "1000" against a date of 2000 ms triggers a
        // download, while "2000" leaves the folder as it is.
        if (!report.exists() || !timestampFile.exists()
                || !String.valueOf(lastModificationDate).equals(FileUtils.readFileToString(timestampFile))) {
            final byte[] report_array = getReportingAPI().getReportContent(engineReport.getId());
            // The content is written to the temp/<name> file and unzipped into the report folder.
            // The stamp is written only after the unzip, so a failed unzip leaves the old or
            // missing stamp and a later read tries again.
            final File report_zip = resolveInFolder(getTempFolder(), name);
            FileUtils.writeByteArrayToFile(report_zip, report_array);
            UnzipUtil.unzip(report_zip, report.getPath(), true);
            FileUtils.writeStringToFile(timestampFile, String.valueOf(engineReport.getLastModificationDate().getTime()));

            final byte[] screenshotByteArray = engineReport.getScreenshot();
            if (screenshotByteArray != null) {
                // The screenshot is named after the folder plus the guessed extension; PNG bytes
                // for folder "sales" give "sales/sales.png".
                final File screenshot = new File(report.getPath() + File.separator + report.getName()
                        + getExtensionFromByteArray(screenshotByteArray));
                FileUtils.writeByteArrayToFile(screenshot, screenshotByteArray);
            }
        }
    }

    File getTempFolder() {
        return constants.getTempFolder();
    }

    private File getTimestampFile(final File report) {
        return new File(report, LASTUPDATE_FILENAME);
    }

    ReportingAPI getReportingAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return TenantAPIAccessor.getReportingAPI(getEngineSession());
    }

    /**
     * The name is checked by resolveInFolder before it is used under the report root.
     */
    File getReportFolder(final String name) {
        return resolveInFolder(getReportFolder(), name);
    }

    /**
     * Both paths are normalized before comparing them. A name such as "../x" resolves outside the
     * folder, and "." resolves to the folder itself; both are rejected as forbidden. The returned
     * File is built from the name as given, not from the normalized path.
     */
    private static File resolveInFolder(final File folder, final String name) {
        final Path folderPath = folder.getAbsoluteFile().toPath().normalize();
        final Path childPath = folderPath.resolve(name).normalize();
        if (!childPath.startsWith(folderPath) || childPath.equals(folderPath)) {
            throw new APIForbiddenException("Invalid report name: " + name);
        }
        return new File(folder + File.separator + name);
    }

    File getReportFolder() {
        return this.constants.getReportFolder();
    }

    /**
     * Looks the report up by exact name with a page size of 1. getCount is the total number of
     * matches, so both zero and several matches give null. With exactly one match, the report is
     * cached and its folder is returned.
     */
    public File getUpToDateReportFolder(final String name) throws BonitaHomeNotSetException, ServerAPIException,
            UnknownAPITypeException, SearchException, IOException, ReportNotFoundException {
        final SearchOptionsBuilder searchOptionsBuilder = new SearchOptionsBuilder(0, 1);
        searchOptionsBuilder.filter("name", name);
        final SearchResult<Report> reports = getReportingAPI().searchReports(searchOptionsBuilder.done());

        if (reports.getCount() != 1) {
            return null;
        }
        cacheReportLocally(reports.getResult().get(0));
        return getReportFolder(name);
    }

    private String getExtensionFromByteArray(final byte[] array) throws IOException {
        // guessContentTypeFromStream needs a stream that supports mark/reset, which the
        // BufferedInputStream provides.
        InputStream is = new BufferedInputStream(new ByteArrayInputStream(array));
        String contentType = URLConnection.guessContentTypeFromStream(is);
        // The MIME type's prefix becomes a dot, e.g. "image/png" gives ".png". An unknown type gives
        // no extension.
        return contentType == null ? "" : contentType.replaceFirst(".*/", ".");
    }

    @Override
    public ReportItem update(final APIID id, final Map<String, String> attributes) {
        return null;
    }

    @Override
    protected ReportItem convertEngineToConsoleItem(final Report item) {
        // A null engine report gives a null item instead of a conversion error.
        if (item != null) {
            return new ReportItemConverter().convert(item);
        } else {
            return null;
        }
    }
}
