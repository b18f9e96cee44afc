/*
 * Builds the context for extended REST controllers from a session, APIClient, locale and resource
 * provider, all passed to the base context.
 */
package org.telnevio.console.common.server.page.extension;

import com.telnevio.engine.api.APIClient;
import com.telnevio.web.extension.rest.RestAPIContext;

import java.util.Locale;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.extension.page.PageResourceProvider;

/**
 * Context for the extended REST API controllers. It narrows getApiClient to the com.telnevio
 * APIClient type.
 */
public class RestAPIContextExtImpl extends RestAPIContextImpl implements RestAPIContext {

    public RestAPIContextExtImpl(final APISession apiSession, final APIClient apiClient, final Locale locale,
            final PageResourceProvider resourceProvider) {
        super(apiSession, apiClient, locale, resourceProvider);
    }

    @Override
    public APIClient getApiClient() {
        // The cast relies on the base class returning the client handed to the constructor. The
        // constructor accepts only an APIClient.
        return (APIClient) super.getApiClient();
    }

}
