// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page.extension;

import java.util.Locale;

import org.telnevio.engine.api.APIClient;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.extension.page.PageResourceProvider;
import org.telnevio.web.extension.rest.RestAPIContext;

public class RestAPIContextImpl implements RestAPIContext {

    private final APIClient apiClient;
    private final Locale locale;
    private final PageResourceProvider resourceProvider;

    // The client already holds the session.
    public RestAPIContextImpl(APISession apiSession, APIClient apiClient, Locale locale, PageResourceProvider resourceProvider) {
        this.apiClient = apiClient;
        this.locale = locale;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public APIClient getApiClient() { return apiClient; }
    @Override
    public Locale getLocale() { return locale; }
    @Override
    public PageResourceProvider getResourceProvider() { return resourceProvider; }
}
