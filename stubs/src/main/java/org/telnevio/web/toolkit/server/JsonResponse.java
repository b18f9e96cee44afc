// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonResponse {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void write(final HttpServletResponse response, final int status, final Object body) throws IOException {
        final byte[] json = MAPPER.writeValueAsBytes(body);
        response.setStatus(status);
        response.setContentType("application/json;charset=UTF-8");
        response.getOutputStream().write(json);
    }

    public static void error(final HttpServletResponse response, final int status, final String exception, final String message) throws IOException {
        final Map<String, String> body = new LinkedHashMap<>();
        body.put("exception", exception);
        body.put("message", message);
        write(response, status, body);
    }
}
