// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page;

import org.telnevio.web.extension.rest.*;
import org.telnevio.console.common.server.page.extension.*;
import javax.servlet.http.HttpServletRequest;
import org.telnevio.engine.api.APIClient;
import org.telnevio.engine.session.APISession;

public class RestApiRenderer {

    public RestApiResponse handleRestApiCall(HttpServletRequest request, APISession apiSession, PageResourceProviderImpl pageResourceProvider,
            Class<?> restApiControllerClass) throws InstantiationException, IllegalAccessException {
        return doHandle(request, apiSession, new PageContextHelper(request), pageResourceProvider, restApiControllerClass);
    }

    protected RestApiResponse doHandle(HttpServletRequest request, APISession apiSession, PageContextHelper pageContextHelper,
            PageResourceProviderImpl pageResourceProvider, Class<?> restApiControllerClass) throws InstantiationException, IllegalAccessException {
        return instantiate(restApiControllerClass, RestApiController.class).doHandle(request, new RestApiResponseBuilder(),
                new RestAPIContextImpl(apiSession, new APIClient(apiSession), pageContextHelper.getCurrentLocale(), pageResourceProvider));
    }

    protected <T> T instantiate(Class<?> restApiControllerClass, Class<T> controllerType) throws InstantiationException, IllegalAccessException {
        if (!controllerType.isAssignableFrom(restApiControllerClass)) {
            throw new InstantiationException(restApiControllerClass.getName() + " does not implement " + controllerType.getName());
        }
        return controllerType.cast(restApiControllerClass.newInstance());
    }
}
