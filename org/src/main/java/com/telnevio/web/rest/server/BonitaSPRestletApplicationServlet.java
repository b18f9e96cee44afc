/*
 * Servlet entry point that creates the extended Restlet application with a new finder factory and
 * the Jackson-based converter.
 */
package com.telnevio.web.rest.server;

import org.telnevio.web.rest.server.utils.BonitaJacksonConverter;
import org.restlet.Application;
import org.restlet.Context;
import org.restlet.ext.servlet.ServerServlet;

public class BonitaSPRestletApplicationServlet extends ServerServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected Application createApplication(final Context parentContext) {
        final BonitaSPRestletApplication bonitaRestletApplication = new BonitaSPRestletApplication(new FinderFactoryExt(), new BonitaJacksonConverter());
        // The application runs in a child of the servlet's context, not in the parent context
        // itself.
        bonitaRestletApplication.setContext(parentContext.createChildContext());

        return bonitaRestletApplication;
    }
}
