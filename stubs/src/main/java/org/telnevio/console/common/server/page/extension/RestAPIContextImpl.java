// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page.extension;

import java.util.Locale;

import org.telnevio.engine.api.APIClient;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.extension.page.PageResourceProvider;
import org.telnevio.web.extension.rest.RestAPIContext;

public class RestAPIContextImpl implements RestAPIContext {

    private final APISession apiSession;
    private final APIClient apiClient;
    private final Locale locale;
    private final PageResourceProvider resourceProvider;

    public RestAPIContextImpl(final APISession apiSession, final APIClient apiClient, final Locale locale, final PageResourceProvider resourceProvider) {
        this.apiSession = apiSession;
        this.apiClient = apiClient;
        this.locale = locale;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public APISession getApiSession() {
        return apiSession;
    }

    @Override
    public APIClient getApiClient() {
        return apiClient;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public PageResourceProvider getResourceProvider() {
        return resourceProvider;
    }
}
