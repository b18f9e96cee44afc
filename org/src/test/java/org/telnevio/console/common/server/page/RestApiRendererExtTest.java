/*
 * Logs in as bob and calls two REST API extensions. helloWorld echoes the user, the name and
 * locale query parameters and its page name as JSON.
 */
package org.telnevio.console.common.server.page;

import static org.junit.Assert.*;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.telnevio.test.PortalServer;
import org.telnevio.web.extension.rest.RestAPIContext;
import org.telnevio.web.extension.rest.RestApiController;
import org.telnevio.web.extension.rest.RestApiResponse;
import org.telnevio.web.extension.rest.RestApiResponseBuilder;

// Also the parent-interface controller of the test page custompage_j12Api.
public class RestApiRendererExtTest implements RestApiController {

    @Override
    public RestApiResponse doHandle(final HttpServletRequest request, final RestApiResponseBuilder builder, final RestAPIContext context) {
        // Answers the context's simple class name and its API session's user name; for bob this
        // gives "RestAPIContextImpl bob".
        return builder.withResponse(context.getClass().getSimpleName() + " " + context.getApiClient().getSession().getUserName()).build();
    }

    @Test
    public void extension_controllers_get_their_context() throws Exception {
        final PortalServer.Session s = PortalServer.get().newSession();
        s.login("bob", "bpm");
        assertEquals("{\"user\":\"bob\",\"name\":\"Zoe\",\"page\":\"custompage_helloApi\",\"locale\":\"fr\"}",
                s.get("/API/extension/helloWorld?name=Zoe&locale=fr").body());
        // The j12 extension is routed to this class, so the body shows which context
        // implementation controllers receive.
        assertEquals("RestAPIContextImpl bob", s.get("/API/extension/j12/parent").body());
    }
}
