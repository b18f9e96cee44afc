// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.server;

import java.io.IOException;
import javax.servlet.http.HttpServletResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonResponse {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void write(HttpServletResponse response, int status, Object body) throws IOException {
        byte[] json = MAPPER.writeValueAsBytes(body);
        response.setStatus(status);
        response.setContentType("application/json;charset=UTF-8");
        response.getOutputStream().write(json);
    }

    public static void error(HttpServletResponse response, int status, String exception, String message) throws IOException {
        write(response, status, MAPPER.createObjectNode().put("exception", exception).put("message", message));
    }
}
