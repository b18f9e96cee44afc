// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.restlet.routing.*;
import org.restlet.*;
import java.util.List;
import org.restlet.engine.Engine;
import org.restlet.engine.converter.ConverterHelper;
import org.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResource;

public class BonitaRestletApplication extends Application {

    private final FinderFactory factory;

    public BonitaRestletApplication(FinderFactory finderFactory, ConverterHelper converterHelper) {
        this.factory = finderFactory;
        List<ConverterHelper> converters = Engine.getInstance().getRegisteredConverters();
        synchronized (converters) {
            converters.removeIf(registered -> registered.getClass() == converterHelper.getClass());
            converters.add(0, converterHelper);
        }
    }

    @Override
    public Restlet createInboundRoot() { return buildRouter(); }

    protected Router buildRouter() {
        Router router = new Router(getContext());
        router.attach("/bpm/process/{processDefinitionId}/instantiation", factory.create(ProcessInstantiationResource.class));
        router.attach("/extension", factory.createExtensionResource(), Template.MODE_STARTS_WITH);
        return router;
    }
}
