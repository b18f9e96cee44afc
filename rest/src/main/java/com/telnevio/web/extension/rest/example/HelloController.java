package com.telnevio.web.extension.rest.example;

import com.telnevio.web.extension.rest.RestAPIContext;
import com.telnevio.web.extension.rest.RestApiController;

import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.web.extension.rest.RestApiResponse;
import org.telnevio.web.extension.rest.RestApiResponseBuilder;

/**
 * Example REST API extension: greets the logged-in user of the APIClient with the "name" query
 * parameter. A page declares it as the controller of an API extension path.
 */
public class HelloController implements RestApiController {

    @Override
    public RestApiResponse doHandle(final HttpServletRequest request, final RestApiResponseBuilder responseBuilder, final RestAPIContext context) {
        final String name = request.getParameter("name");
        final LinkedHashMap<String, String> answer = new LinkedHashMap<>();
        if (name == null || name.isEmpty()) {
            answer.put("error", "The query parameter 'name' is missing");
            return responseBuilder.withResponseStatus(400).withResponse(answer).build();
        }
        answer.put("user", context.getApiClient().getSession().getUserName());
        answer.put("name", name);
        answer.put("page", context.getResourceProvider().getPageName());
        answer.put("locale", context.getLocale().toLanguageTag());
        return responseBuilder.withResponse(answer).withAdditionalHeader("Cache-Control", "no-cache").build();
    }
}
