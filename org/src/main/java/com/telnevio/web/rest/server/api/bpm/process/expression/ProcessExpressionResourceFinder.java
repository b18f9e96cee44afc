package com.telnevio.web.rest.server.api.bpm.process.expression;

import com.telnevio.web.rest.server.FinderFactoryExt;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.resource.ServerResource;

/**
 * Builds the process expression resource on the ProcessAPI of the caller's session.
 */
public class ProcessExpressionResourceFinder extends FinderFactoryExt.ResourceFinderExt {

    @Override
    public ServerResource create(final Request request, final Response response) {
        return new ProcessExpressionResource(getProcessAPI(request));
    }
}
