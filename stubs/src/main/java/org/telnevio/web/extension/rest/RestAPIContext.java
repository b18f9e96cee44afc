// Stand-in for the base portal framework.
package org.telnevio.web.extension.rest;

import java.util.Locale;

import org.telnevio.engine.api.APIClient;
import org.telnevio.web.extension.page.PageResourceProvider;

public interface RestAPIContext {

    APIClient getApiClient();
    Locale getLocale();
    PageResourceProvider getResourceProvider();
}
