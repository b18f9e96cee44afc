/*
 * Decides how a REST API extension controller class is run. Classes implementing the com.telnevio
 * RestApiController get a context that also carries an APIClient built from the user's APISession.
 * Every other controller class is handled by the base renderer.
 */
package org.telnevio.console.common.server.page;

import com.telnevio.engine.api.APIClient;
import com.telnevio.web.extension.rest.RestApiController;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.console.common.server.page.extension.PageResourceProviderImpl;
import org.telnevio.console.common.server.page.extension.RestAPIContextExtImpl;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.extension.rest.RestApiResponse;
import org.telnevio.web.extension.rest.RestApiResponseBuilder;

/**
 * Gives REST API extensions written against the com.telnevio RestApiController an extended
 * context that carries an APIClient.
 */
public class RestApiRendererExt extends RestApiRenderer {

    @Override
    protected RestApiResponse doHandle(final HttpServletRequest request, final APISession apiSession, final PageContextHelper pageContextHelper,
            final PageResourceProviderImpl pageResourceProvider, final Class<?> restApiControllerClass) throws InstantiationException,
            IllegalAccessException {
        // The test runs on the loaded class before any instance exists, so only controllers of the
        // extended type are created here.
        if (RestApiController.class.isAssignableFrom(restApiControllerClass)) {
            final RestApiController restApiController = instantiate(restApiControllerClass, RestApiController.class);
            // Each request gets a new response builder and a new APIClient wrapping the same
            // APISession. The locale comes from the page context helper.
            return restApiController.doHandle(request, new RestApiResponseBuilder(), new RestAPIContextExtImpl(apiSession, new APIClient(apiSession),
                    pageContextHelper.getCurrentLocale(), pageResourceProvider));
        } else {
            return super.doHandle(request, apiSession, pageContextHelper, pageResourceProvider, restApiControllerClass);
        }
    }

}
