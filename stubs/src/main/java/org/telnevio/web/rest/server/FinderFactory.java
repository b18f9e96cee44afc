// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.restlet.resource.*;
import org.restlet.*;
import java.util.*;
import org.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResource;

public class FinderFactory {

    private Map<Class<? extends ServerResource>, ResourceFinder> finders;

    public Finder create(Class<? extends ServerResource> resourceClass) {
        if (finders == null) {
            finders = getDefaultFinders();
        }
        Finder finder = finders.get(resourceClass);
        if (finder == null) {
            throw new IllegalArgumentException("No finder registered for " + resourceClass.getName());
        }
        return finder;
    }

    public Finder createExtensionResource() { return new ApiExtensionResourceFinder(); }

    protected Map<Class<? extends ServerResource>, ResourceFinder> getDefaultFinders() {
        Map<Class<? extends ServerResource>, ResourceFinder> defaultFinders = new HashMap<>();
        defaultFinders.put(ProcessInstantiationResource.class, new ResourceFinder() {
            @Override
            public ServerResource create(Request request, Response response) { return new ProcessInstantiationResource(getProcessAPI(request)); }
        });
        return defaultFinders;
    }
}
