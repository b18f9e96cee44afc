// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.extension;

import org.telnevio.console.common.server.page.*;
import org.restlet.representation.*;
import org.restlet.data.*;
import javax.servlet.http.*;
import java.io.Serializable;
import org.restlet.ext.servlet.ServletUtils;
import org.restlet.resource.ResourceException;
import org.telnevio.console.common.server.page.extension.PageResourceProviderImpl;
import org.telnevio.engine.page.ApiExtension;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.extension.rest.RestApiResponse;
import org.telnevio.web.rest.server.ResourceFinder;
import org.telnevio.web.rest.server.api.resource.CommonResource;
import com.fasterxml.jackson.databind.ObjectMapper;

public class ApiExtensionResource extends CommonResource {

    private final RestApiRenderer restApiRenderer;
    private final PageMappingService pageMappingService;

    public ApiExtensionResource(RestApiRenderer restApiRenderer, PageMappingService pageMappingService) {
        this.restApiRenderer = restApiRenderer;
        this.pageMappingService = pageMappingService;
    }

    @Override
    protected void doInit() { setNegotiated(false); }

    @Override
    protected Representation doHandle() {
        try {
            APISession apiSession = ResourceFinder.getAPISession(getRequest());
            String path = getReference().getRemainingPart(true, false).replaceFirst("^/", "");
            ApiExtension apiExtension = pageMappingService.getApiExtension(apiSession, getMethod().getName(), path);
            RestApiResponse restApiResponse = restApiRenderer.handleRestApiCall(ServletUtils.getRequest(getRequest()), apiSession,
                    new PageResourceProviderImpl(apiExtension.getPage()), pageMappingService.loadControllerClass(apiExtension.getClassName()));
            HttpServletResponse response = ServletUtils.getResponse(getResponse());
            restApiResponse.getAdditionalHeaders().forEach(response::setHeader);
            getResponse().setStatus(Status.valueOf(restApiResponse.getHttpStatus()));
            Serializable body = restApiResponse.getResponse();
            String text = body == null || body instanceof String ? (String) body : new ObjectMapper().writeValueAsString(body);
            Representation entity = text == null ? null
                    : new StringRepresentation(text, MediaType.valueOf(restApiResponse.getMediaType()), null, CharacterSet.UTF_8);
            getResponse().setEntity(entity);
            return entity;
        } catch (ResourceException e) {
            throw e;
        } catch (Exception e) {
            throw new ResourceException(e);
        }
    }
}
