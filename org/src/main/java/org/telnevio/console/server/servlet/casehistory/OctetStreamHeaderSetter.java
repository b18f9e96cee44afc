/*
 * The file name is URL-encoded once in the constructor. update then writes the content type, the
 * character encoding and a Content-Disposition header suited to the user agent.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

/**
 * Sets the headers of a binary download: octet-stream content, the encoding and the file name.
 */
public class OctetStreamHeaderSetter {

    private final String encoding;

    private final String encodedFileName;

    public OctetStreamHeaderSetter(final String fileName, final String encoding) {
        this.encoding = encoding;
        try {
            // URLEncoder turns spaces into "+", which filename* does not accept, so they become
            // %20: "my report.pdf" gives "my%20report.pdf".
            this.encodedFileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is always present in Java, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public void update(final HttpServletResponse response, final String userAgent) {
        response.setContentType("application/octet-stream");
        response.setCharacterEncoding(encoding);
        // A null user agent takes the else branch.
        if (userAgent != null && userAgent.contains("Firefox")) {
            response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encodedFileName);
        } else {
            // Other user agents also get a plain filename with %20 turned back into spaces; other
            // percent escapes stay encoded.
            response.setHeader("Content-Disposition", "attachment; filename=\"" + encodedFileName.replace("%20", " ")
                    + "\"; filename*=UTF-8''" + encodedFileName);
        }
    }
}
