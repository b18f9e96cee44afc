// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.extension;

import java.io.Serializable;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.restlet.data.CharacterSet;
import org.restlet.data.MediaType;
import org.restlet.data.Status;
import org.restlet.ext.servlet.ServletUtils;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.restlet.resource.ResourceException;
import org.telnevio.console.common.server.page.PageMappingService;
import org.telnevio.console.common.server.page.RestApiRenderer;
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

    public ApiExtensionResource(final RestApiRenderer restApiRenderer, final PageMappingService pageMappingService) {
        this.restApiRenderer = restApiRenderer;
        this.pageMappingService = pageMappingService;
    }

    @Override
    protected void doInit() {
        setNegotiated(false);
    }

    @Override
    protected Representation doHandle() {
        try {
            return handleExtension();
        } catch (final ResourceException e) {
            throw e;
        } catch (final Exception e) {
            throw new ResourceException(e);
        }
    }

    private Representation handleExtension() throws Exception {
        final APISession apiSession = ResourceFinder.getAPISession(getRequest());
        final String path = getReference().getRemainingPart(true, false).replaceFirst("^/", "");
        final ApiExtension apiExtension = pageMappingService.getApiExtension(apiSession, getMethod().getName(), path);
        final Class<?> controllerClass = pageMappingService.loadControllerClass(apiExtension.getClassName());
        final HttpServletRequest request = ServletUtils.getRequest(getRequest());
        final RestApiResponse restApiResponse = restApiRenderer.handleRestApiCall(request, apiSession,
                new PageResourceProviderImpl(apiExtension.getPage()), controllerClass);
        final HttpServletResponse response = ServletUtils.getResponse(getResponse());
        for (final Map.Entry<String, String> header : restApiResponse.getAdditionalHeaders().entrySet()) {
            response.setHeader(header.getKey(), header.getValue());
        }
        getResponse().setStatus(Status.valueOf(restApiResponse.getHttpStatus()));
        final Serializable body = restApiResponse.getResponse();
        final String text = body == null || body instanceof String ? (String) body : new ObjectMapper().writeValueAsString(body);
        final Representation entity = text == null ? null
                : new StringRepresentation(text, MediaType.valueOf(restApiResponse.getMediaType()), null, CharacterSet.UTF_8);
        getResponse().setEntity(entity);
        return entity;
    }
}
