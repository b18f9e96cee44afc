/*
 * Restlet resource that answers a JSON GET with the state of the tenant's BDM access control
 * resource, read from the tenant administration API given at construction. When a resource is
 * installed, the answer holds its id, name, state, last update date and last updater, in that
 * insertion order.
 */
package com.telnevio.web.rest.server.api.accesscontrol.bdm;

import com.telnevio.engine.api.TenantAdministrationAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.telnevio.engine.tenant.TenantResource;
import org.telnevio.web.rest.server.api.resource.CommonResource;
import org.restlet.resource.Get;

/**
 * Answers the state of the tenant's BDM access control: {"state":"NONE"}, or the installed file's state and date.
 */
public class BDMAccessControlResource extends CommonResource {

    private final TenantAdministrationAPI tenantAdministrationAPI;

    public BDMAccessControlResource(final TenantAdministrationAPI tenantAdministrationAPI) {
        this.tenantAdministrationAPI = tenantAdministrationAPI;
    }

    @Get("json")
    public Map<String, Object> getBDMAccessControl() {
        final TenantResource resource = tenantAdministrationAPI.getBDMAccessControlResource();
        final Map<String, Object> json = new LinkedHashMap<>();
        // A null answer and the NONE resource are handled alike: the map then holds only NONE's
        // state, so clients get no null map.
        if (resource == null || TenantResource.NONE.equals(resource)) {
            json.put("state", TenantResource.NONE.getState());
        } else {
            json.put("id", resource.getId());
            json.put("name", resource.getName());
            json.put("state", resource.getState());
            json.put("lastUpdateDate", resource.getLastUpdateDate());
            json.put("lastUpdatedBy", resource.getLastUpdatedBy());
        }
        return json;
    }
}
