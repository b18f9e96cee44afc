/*
 * Servlet that gives the base REST servlet the extended item model factory and the extended REST
 * API factory. It also registers the extended flow node converter when it is constructed.
 */
package com.telnevio.web.rest.server;

import com.telnevio.web.rest.model.ModelFactoryExt;
import com.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeConverterExt;

import org.telnevio.web.rest.server.BonitaRestAPIServlet;
import org.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeConverter;
import org.telnevio.web.rest.server.framework.RestAPIFactory;
import org.telnevio.web.toolkit.client.ItemDefinitionFactory;

public class BonitaSPRestAPIServlet extends BonitaRestAPIServlet {

    /**
     * Initialize the custom flow node converter 
     */
    public BonitaSPRestAPIServlet() {
        super();
        // The converter is registered through a static call in the constructor, so it is in place
        // before the servlet handles its first request.
        FlowNodeConverter.setFlowNodeConverter(new FlowNodeConverterExt());
    }

    @Override
    protected ItemDefinitionFactory defineApplicatioFactoryCommon() {
        return new ModelFactoryExt();
    }

    @Override
    protected RestAPIFactory defineApplicatioFactoryServer() {
        return new BonitaSPRestAPIFactory();

    }

}
