// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.console.common.server.page.extension.PageResourceProviderImpl;
import org.telnevio.console.common.server.page.extension.RestAPIContextImpl;
import org.telnevio.engine.api.APIClient;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.extension.rest.RestApiController;
import org.telnevio.web.extension.rest.RestApiResponse;
import org.telnevio.web.extension.rest.RestApiResponseBuilder;

public class RestApiRenderer {

    public RestApiResponse handleRestApiCall(final HttpServletRequest request, final APISession apiSession,
            final PageResourceProviderImpl pageResourceProvider, final Class<?> restApiControllerClass) throws InstantiationException,
            IllegalAccessException {
        return doHandle(request, apiSession, new PageContextHelper(request), pageResourceProvider, restApiControllerClass);
    }

    protected RestApiResponse doHandle(final HttpServletRequest request, final APISession apiSession, final PageContextHelper pageContextHelper,
            final PageResourceProviderImpl pageResourceProvider, final Class<?> restApiControllerClass) throws InstantiationException,
            IllegalAccessException {
        final RestApiController restApiController = instantiate(restApiControllerClass, RestApiController.class);
        return restApiController.doHandle(request, new RestApiResponseBuilder(), new RestAPIContextImpl(apiSession, new APIClient(apiSession),
                pageContextHelper.getCurrentLocale(), pageResourceProvider));
    }

    protected <T> T instantiate(final Class<?> restApiControllerClass, final Class<T> controllerType) throws InstantiationException,
            IllegalAccessException {
        if (!controllerType.isAssignableFrom(restApiControllerClass)) {
            throw new InstantiationException(restApiControllerClass.getName() + " does not implement " + controllerType.getName());
        }
        return controllerType.cast(restApiControllerClass.newInstance());
    }
}
