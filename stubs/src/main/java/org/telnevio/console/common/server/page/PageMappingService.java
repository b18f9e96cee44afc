// Stand-in for the base portal framework.
package org.telnevio.console.common.server.page;

import org.telnevio.engine.api.TenantAPIAccessor;
import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.page.ApiExtension;
import org.telnevio.engine.session.APISession;

public class PageMappingService {

    public ApiExtension getApiExtension(APISession apiSession, String method, String path) throws BonitaException {
        return TenantAPIAccessor.getPageAPI(apiSession).getApiExtension(method, path);
    }

    public Class<?> loadControllerClass(String className) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return Class.forName(className, true, loader == null ? PageMappingService.class.getClassLoader() : loader);
    }
}
