// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.resource;

import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.restlet.resource.*;
import org.restlet.data.*;
import org.restlet.data.Status;
import java.util.logging.*;
import java.util.*;
import org.restlet.ext.jackson.JacksonRepresentation;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.session.InvalidSessionException;

public class CommonResource extends ServerResource {

    private static final Logger LOGGER = Logger.getLogger(CommonResource.class.getName());

    protected Long getPathParamAsLong(String name) {
        String value = getAttribute(name);
        if (value == null) {
            throw new IllegalArgumentException("Missing path parameter " + name);
        }
        return Long.valueOf(Reference.decode(value));
    }

    @Override
    protected void doCatch(Throwable throwable) {
        Throwable cause = throwable instanceof ResourceException && throwable.getCause() != null ? throwable.getCause() : throwable;
        if (cause instanceof ResourceException) {
            super.doCatch(cause);
            return;
        }
        Status status = cause instanceof NotFoundException || cause instanceof APIItemNotFoundException ? Status.CLIENT_ERROR_NOT_FOUND
                : cause instanceof InvalidSessionException ? Status.CLIENT_ERROR_UNAUTHORIZED
                        : cause instanceof APIForbiddenException ? Status.CLIENT_ERROR_FORBIDDEN
                                : cause instanceof IllegalArgumentException ? Status.CLIENT_ERROR_BAD_REQUEST : Status.SERVER_ERROR_INTERNAL;
        if (status == Status.SERVER_ERROR_INTERNAL) {
            LOGGER.log(Level.SEVERE, cause.getMessage(), cause);
        }
        Map<String, String> body = new LinkedHashMap<>();
        body.put("exception", cause.getClass().getSimpleName());
        body.put("message", cause.getMessage());
        getResponse().setStatus(status, cause.getMessage());
        getResponse().setEntity(new JacksonRepresentation<>(body));
    }
}
