// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import java.util.List;

import org.restlet.Application;
import org.restlet.Restlet;
import org.restlet.engine.Engine;
import org.restlet.engine.converter.ConverterHelper;
import org.restlet.routing.Router;
import org.restlet.routing.Template;
import org.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResource;

public class BonitaRestletApplication extends Application {

    private final FinderFactory factory;

    public BonitaRestletApplication(final FinderFactory finderFactory, final ConverterHelper converterHelper) {
        this.factory = finderFactory;
        final List<ConverterHelper> converters = Engine.getInstance().getRegisteredConverters();
        synchronized (converters) {
            for (final ConverterHelper registered : converters) {
                if (registered.getClass() == converterHelper.getClass()) {
                    converters.remove(registered);
                    break;
                }
            }
            converters.add(0, converterHelper);
        }
    }

    @Override
    public Restlet createInboundRoot() {
        return buildRouter();
    }

    protected Router buildRouter() {
        final Router router = new Router(getContext());
        router.attach("/bpm/process/{processDefinitionId}/instantiation", factory.create(ProcessInstantiationResource.class));
        router.attach("/extension", factory.createExtensionResource(), Template.MODE_STARTS_WITH);
        return router;
    }
}
