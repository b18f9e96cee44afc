package com.telnevio.web.rest.server.api.bpm.process;

import com.telnevio.web.rest.server.FinderFactoryExt;

import org.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResource;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.resource.ServerResource;

/**
 * Builds the process instantiation resource on the ProcessAPI of the caller's session.
 */
public class ProcessInstantiationResourceFinderExt extends FinderFactoryExt.ResourceFinderExt {

    @Override
    public ServerResource create(final Request request, final Response response) {
        return new ProcessInstantiationResource(getProcessAPI(request));
    }
}
