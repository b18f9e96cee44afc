// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.resource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.restlet.data.Reference;
import org.restlet.data.Status;
import org.restlet.ext.jackson.JacksonRepresentation;
import org.restlet.resource.ResourceException;
import org.restlet.resource.ServerResource;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;

public class CommonResource extends ServerResource {

    private static final Logger LOGGER = Logger.getLogger(CommonResource.class.getName());

    protected String getPathParam(final String name) {
        final String value = getAttribute(name);
        return value == null ? null : Reference.decode(value);
    }

    protected Long getPathParamAsLong(final String name) {
        final String value = getPathParam(name);
        if (value == null) {
            throw new IllegalArgumentException("Missing path parameter " + name);
        }
        return Long.valueOf(value);
    }

    @Override
    protected void doCatch(final Throwable throwable) {
        final Throwable cause = throwable instanceof ResourceException && throwable.getCause() != null ? throwable.getCause() : throwable;
        if (cause instanceof ResourceException) {
            super.doCatch(cause);
            return;
        }
        final Status status;
        if (cause instanceof NotFoundException || cause instanceof APIItemNotFoundException) {
            status = Status.CLIENT_ERROR_NOT_FOUND;
        } else if (cause instanceof InvalidSessionException) {
            status = Status.CLIENT_ERROR_UNAUTHORIZED;
        } else if (cause instanceof APIForbiddenException) {
            status = Status.CLIENT_ERROR_FORBIDDEN;
        } else if (cause instanceof IllegalArgumentException) {
            status = Status.CLIENT_ERROR_BAD_REQUEST;
        } else {
            status = Status.SERVER_ERROR_INTERNAL;
            LOGGER.log(Level.SEVERE, cause.getMessage(), cause);
        }
        final Map<String, String> body = new LinkedHashMap<>();
        body.put("exception", cause.getClass().getSimpleName());
        body.put("message", cause.getMessage());
        getResponse().setStatus(status, cause.getMessage());
        getResponse().setEntity(new JacksonRepresentation<>(body));
    }
}
