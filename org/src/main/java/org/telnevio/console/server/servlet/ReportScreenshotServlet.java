/*
 * Serves the screenshot image of the report named by the reportName request parameter. doGet looks
 * in a subfolder of the tenant's report folder named after the report. It tries reportName with
 * each supported extension in turn and keeps the first file that exists inside the report folder;
 * if none does, it falls back to a transparent GIF in the default icons folder. The chosen file is
 * read whole, its MIME type comes from MimetypesFileTypeMap, and it is written with a Content-Type
 * header carrying the URL-encoded file name. Without reportName nothing is read, and only the
 * character encoding is set.
 */
package org.telnevio.console.server.servlet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.activation.FileTypeMap;
import javax.activation.MimetypesFileTypeMap;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.console.common.server.servlet.DownloadServlet;
import org.telnevio.engine.session.APISession;

public class ReportScreenshotServlet extends DownloadServlet {

    private static final long serialVersionUID = 5996679586627966958L;

    private static final Logger LOGGER = Logger.getLogger(ReportScreenshotServlet.class.getName());

    private final String REPORT_PARAMETER_NAME = "reportName";

    // all supported extensions in descending priority order
    private final List<String> SUPPORTED_EXTENSIONS = Arrays.asList("gif", "png", "jpeg", "jpg", "bmp");

    /**
     * Joins the tenant's report folder path, the platform separator and reportName as given; for
     * reportName sales, the result is the report folder path followed by the separator and sales.
     */
    public static String getReportPath(final long tenantId, final String reportName) {
        final String reportPath = WebBonitaConstantsUtils.getInstance(tenantId).getReportFolder().getPath();
        return reportPath + File.separator + reportName;
    }

    /**
     * Adds /default unless the icons folder path already ends with default, then names
     * transparent.gif inside it; whether that file exists is not checked here.
     */
    private File getEmptyImage(final long tenantId) {
        String defaultIconsFolderPath = WebBonitaConstantsUtils.getInstance(tenantId).getConsoleDefaultIconsFolder().getPath();
        if (!defaultIconsFolderPath.endsWith("default")) {
            defaultIconsFolderPath += "/default";
        }
        return new File(defaultIconsFolderPath, "transparent.gif");
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before the prefix test. The appended
     * separator stops a sibling folder such as reports2 from matching a folder named reports. Any
     * IOException counts as not found.
     */
    private boolean isExistingFileInFolder(final File folder, final File file) {
        try {
            final String folderPath = folder.getCanonicalPath();
            final String filePath = file.getCanonicalPath();
            return filePath.startsWith(folderPath + File.separator) && file.exists();
        } catch (final IOException e) {
            return false;
        }
    }

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException {
        final String reportName = request.getParameter(REPORT_PARAMETER_NAME);
        String fileName = null;
        String contentType = null;
        byte[] attachment = null;
        int fileLength;
        String goodExtension = "";

        if (reportName != null) {
            final APISession apiSession = (APISession) request.getSession().getAttribute("apiSession");
            final File reportFolder = WebBonitaConstantsUtils.getInstance(apiSession.getTenantId()).getReportFolder();
            final File reportDir = new File(getReportPath(apiSession.getTenantId(), reportName));
            Iterator<String> itExtension = SUPPORTED_EXTENSIONS.iterator();

            // gif is tried before the loop, and each pass moves to the next extension only while
            // the current candidate is missing, so gif beats png when both exist. goodExtension
            // stays empty when gif matches.
            File file=new File(reportDir, reportName + "." + itExtension.next());
            while (itExtension.hasNext() && !isExistingFileInFolder(reportFolder, file))
            {
                goodExtension = itExtension.next();
                file = new File(reportDir, reportName+"."+goodExtension);
            }
            // If nothing matched, the loop ends holding the last candidate, bmp, so it is checked
            // once more before the placeholder replaces it.
            if (!isExistingFileInFolder(reportFolder, file)){
                file = getEmptyImage(apiSession.getTenantId());
            }
            
            fileLength = 0;
            // The length has to fit in an int because getFileContent receives an int length.
            if (file.length() > Integer.MAX_VALUE) {
                throw new ServletException("file " + file + " too big !");
            } else {
                fileLength = (int) file.length();
            }
            // Nothing assigns fileName earlier, so this always takes the chosen file's name.
            if (fileName == null) {
                fileName = file.getName();
            }

            final FileTypeMap mimetypesFileTypeMap = new MimetypesFileTypeMap();
            contentType = mimetypesFileTypeMap.getContentType(file);

            try {
                // A FileNotFoundException while reading answers 404 with no body.
                attachment = getFileContent(file, fileLength, reportName);
            } catch (final FileNotFoundException e) {
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
        }

        if (contentType != null) {
            response.setContentType(contentType);
        } else {
            contentType = goodExtension == "jpg" ? "image/jpeg" : "image/" + goodExtension;
        }
        response.setCharacterEncoding("UTF-8");

        if (fileName != null) {
            try {
                final String encodedfileName = URLEncoder.encode(fileName, "UTF-8");
                final String userAgent = request.getHeader("User-Agent");
                // Firefox gets only the filename* form. Other agents also get a quoted plain
                // filename in which the + signs that URLEncoder puts for spaces are turned back,
                // so my+report.png shows as my report.png.
                if (userAgent != null && userAgent.contains("Firefox")) {
                    response.setHeader("Content-Type", contentType + "; filename*=UTF-8''" + encodedfileName);
                } else {
                    response.setHeader("Content-Type", contentType + "; filename=\"" + encodedfileName.replaceAll("\\+", " ") + "\"; filename*=UTF-8''"
                            + encodedfileName);
                }
                if (attachment != null) {
                    // The length is set from the bytes actually read, not from fileLength.
                    response.setContentLength(attachment.length);
                    OutputStream out = null;
                    try {
                        out = response.getOutputStream();
                        out.write(attachment);
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            } catch (final IOException e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    LOGGER.log(Level.SEVERE, "Error while generating the response.", e);
                }
                // Write failures are logged at SEVERE level and rethrown as ServletException.
                throw new ServletException(e.getMessage(), e);
            }
        }
    }
}
