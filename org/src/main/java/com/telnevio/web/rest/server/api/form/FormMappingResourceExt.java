/*
 * Restlet resource over one form mapping of the ProcessAPI, its id read from the path. GET returns
 * the mapping. PUT reads url and pageId from the JSON body, passes them to the engine's update,
 * and returns the mapping the engine answers.
 */
package com.telnevio.web.rest.server.api.form;

import com.telnevio.engine.api.ProcessAPI;

import java.util.Map;

import org.telnevio.engine.form.FormMapping;
import org.telnevio.engine.form.FormMappingNotFoundException;
import org.telnevio.web.rest.server.api.resource.CommonResource;
import org.restlet.resource.Get;
import org.restlet.resource.Put;

/**
 * A form mapping by {id}: GET gives it, PUT {"pageId"} or {"url"} sets its target (neither: no target).
 */
public class FormMappingResourceExt extends CommonResource {

    private final ProcessAPI processAPI;

    public FormMappingResourceExt(final ProcessAPI processAPI) {
        this.processAPI = processAPI;
    }

    @Get("json")
    public FormMapping getFormMapping() throws FormMappingNotFoundException {
        return processAPI.getFormMapping(getPathParamAsLong("id"));
    }

    @Put("json")
    public FormMapping updateFormMapping(final Map<String, Object> target) throws FormMappingNotFoundException {
        final Object url = target == null ? null : target.get("url");
        final Object pageId = target == null ? null : target.get("pageId");
        // Absent keys and a null body become nulls. pageId is parsed from its text form, so 12 and
        // "12" both give 12, while a non-numeric value throws NumberFormatException.
        return processAPI.updateFormMapping(getPathParamAsLong("id"), url == null ? null : url.toString(),
                pageId == null ? null : Long.valueOf(pageId.toString()));
    }
}
