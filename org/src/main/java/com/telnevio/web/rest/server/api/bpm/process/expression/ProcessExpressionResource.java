/*
 * Restlet resource that evaluates, on GET, one expression of a process definition, with both ids
 * read from the path as longs. It answers the resulting value as JSON through Jackson. The
 * engine's not-found and evaluation errors propagate out of the method.
 */
package com.telnevio.web.rest.server.api.bpm.process.expression;

import com.telnevio.engine.api.ProcessAPI;

import java.io.Serializable;

import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.expression.ExpressionEvaluationException;
import org.telnevio.web.rest.server.api.resource.CommonResource;
import org.restlet.data.MediaType;
import org.restlet.ext.jackson.JacksonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.restlet.resource.Get;

/**
 * Answers the value, as JSON, of the expression {expressionId} of the process {processDefinitionId}.
 */
public class ProcessExpressionResource extends CommonResource {

    private final ProcessAPI processAPI;

    public ProcessExpressionResource(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    @Get("json")
    public Representation evaluateExpression() throws NotFoundException, ExpressionEvaluationException {
        final Serializable value = processAPI.evaluateExpressionOnProcessDefinition(getPathParamAsLong("processDefinitionId"),
                getPathParamAsLong("expressionId"));
        // A null value is answered as the JSON literal null with the JSON media type instead of
        // being given to Jackson.
        return value == null ? new StringRepresentation("null", MediaType.APPLICATION_JSON) : new JacksonRepresentation<>(value);
    }
}
