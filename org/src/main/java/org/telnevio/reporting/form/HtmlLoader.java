/*
 * Reads the HTML form file from a report folder once, at construction, and returns its text as the
 * rendered form. When the file is missing or unreadable, the stored html is null; isLoaded reports
 * this and getHtmlForm returns the null as is.
 */
package org.telnevio.reporting.form;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

public class HtmlLoader implements HtmlRenderer {

    public static final String FORM_FILE = "BONITA_HTML_FORM.html";

    private final String html;

    public HtmlLoader(final String reportFolder) {
        this.html = load(new File(reportFolder, FORM_FILE));
    }

    public boolean isLoaded() {
        return this.html != null;
    }

    @Override
    public String getHtmlForm() {
        return this.html;
    }

    private String load(final File htmlFile) {
        if (htmlFile.exists()) {
            return getHtmlContent(htmlFile);
        } else {
            return null;
        }
    }

    /**
     * Read errors are caught and turned into null, the same result as a missing file.
     */
    private String getHtmlContent(final File htmlFile) {
        try {
            return readFile(htmlFile.getPath(), Charset.forName("UTF-8"));
        } catch (final IOException e) {
            return null;
        }
    }

    private String readFile(final String path, final Charset encoding) throws IOException {
        FileInputStream input = null;
        try {
            input = new FileInputStream(new File(path));
            final byte[] encoded = IOUtils.toByteArray(input);
            // Bytes are decoded as UTF-8, and Charset.decode replaces malformed sequences instead
            // of throwing.
            return encoding.decode(ByteBuffer.wrap(encoded)).toString();
        } finally {
            // Closes the stream whether reading succeeded or threw.
            IOUtils.closeQuietly(input);
        }
    }
}
