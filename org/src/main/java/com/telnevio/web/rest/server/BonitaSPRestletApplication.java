/*
 * Builds the Restlet application whose router adds more REST endpoints to the ones defined by
 * BonitaRestletApplication, with JSON and UTF-8 as defaults. Each added route is bound to a finder
 * from the FinderFactoryExt given to the constructor, which BonitaSPRestletApplicationServlet
 * supplies.
 */
package com.telnevio.web.rest.server;

import com.telnevio.web.rest.server.api.accesscontrol.bdm.BDMAccessControlResource;
import com.telnevio.web.rest.server.api.bpm.process.expression.ProcessExpressionResource;
import com.telnevio.web.rest.server.api.form.FormMappingResourceExt;
import com.telnevio.web.rest.server.api.license.LicenseInfoResource;
import com.telnevio.web.server.rest.resources.DiagramResource;

import org.telnevio.web.rest.server.BonitaRestletApplication;
import org.restlet.data.CharacterSet;
import org.restlet.data.MediaType;
import org.restlet.engine.converter.ConverterHelper;
import org.restlet.routing.Router;

public class BonitaSPRestletApplication extends BonitaRestletApplication {

    public static final String BPM_DIAGRAM_URL = "/bpm/diagram";

    public static final String PLATFORM_LICENSE_URL = "/platform/license";

    public static final String BDM_ACCESS_CONTROL_URL = "/accessControl/bdm";

    /**
     * Kept in its own typed field because buildRouter needs the extended factory to create finders
     * for the added resource classes.
     */
    private final FinderFactoryExt factoryExt;

    /**
     * Creates a root Restlet that will receive all incoming calls.
     */
    public BonitaSPRestletApplication(final FinderFactoryExt finderFactoryExt, final ConverterHelper converter) {
        super(finderFactoryExt, converter);
        this.factoryExt = finderFactoryExt;

        // A response with no explicit media type or character set falls back to JSON in UTF-8.
        getMetadataService().setDefaultMediaType(MediaType.APPLICATION_JSON);
        getMetadataService().setDefaultCharacterSet(CharacterSet.UTF_8);
    }

    @Override
    protected Router buildRouter() {
        // Starting from the base router keeps every inherited route, and the attach calls below
        // only add paths. Segments in braces, such as {processId}, are URI template variables.
        final Router router = super.buildRouter();
        router.attach(BPM_DIAGRAM_URL + "/{processId}", factoryExt.create(DiagramResource.class));
        router.attach("/form/mapping/{id}", factoryExt.create(FormMappingResourceExt.class));
        router.attach("/bpm/process/{processDefinitionId}/expression/{expressionId}",
                factoryExt.create(ProcessExpressionResource.class));
        router.attach(PLATFORM_LICENSE_URL, factoryExt.create(LicenseInfoResource.class));
        router.attach(BDM_ACCESS_CONTROL_URL, factoryExt.create(BDMAccessControlResource.class));

        return router;
    }

}
