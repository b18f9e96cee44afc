// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import java.util.HashMap;
import java.util.Map;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.resource.Finder;
import org.restlet.resource.ServerResource;
import org.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResource;

public class FinderFactory {

    private Map<Class<? extends ServerResource>, ResourceFinder> finders;

    public Finder create(final Class<? extends ServerResource> resourceClass) {
        if (finders == null) {
            finders = getDefaultFinders();
        }
        final Finder finder = finders.get(resourceClass);
        if (finder == null) {
            throw new IllegalArgumentException("No finder registered for " + resourceClass.getName());
        }
        return finder;
    }

    public Finder createExtensionResource() {
        return new ApiExtensionResourceFinder();
    }

    protected Map<Class<? extends ServerResource>, ResourceFinder> getDefaultFinders() {
        final Map<Class<? extends ServerResource>, ResourceFinder> defaultFinders = new HashMap<>();
        defaultFinders.put(ProcessInstantiationResource.class, new ResourceFinder() {

            @Override
            public ServerResource create(final Request request, final Response response) {
                return new ProcessInstantiationResource(getProcessAPI(request));
            }
        });
        return defaultFinders;
    }
}
