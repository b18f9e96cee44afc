// Stand-in for the process engine.
package com.telnevio.engine.api;

import com.telnevio.engine.platform.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.platform.*;
import org.telnevio.engine.impl.*;
import org.telnevio.engine.exception.*;
import java.util.*;
import java.io.Serializable;
import org.telnevio.engine.session.PlatformSession;
import static org.telnevio.engine.impl.EngineState.*;

public class PlatformAPI {
    private final PlatformSession session;
    public PlatformAPI(PlatformSession session) { this.session = session; }

    private EngineState platform() {
        EngineState engine = EngineState.get();
        engine.checkPlatform(session);
        return engine;
    }

    private Tenant named(Object name) { return find(platform().tenants().values(), t -> t.getName().equals(name)); }
    public boolean isPlatformCreated() { return platform() != null; }

    public long createTenant(TenantCreator creator) throws CreationException, AlreadyExistsException {
        Map<String, Object> fields = new HashMap<>(creator.getFields());
        Object userName = fields.remove("username"), password = fields.remove("password");
        if (blank(fields.get("name")) || blank(userName) || blank(password)) {
            throw new CreationException("A tenant needs a name, a technical user name and a password");
        }
        if (named(fields.get("name")) != null) throw new AlreadyExistsException(fields.get("name").toString());
        fields.values().removeIf(Objects::isNull);
        fields.put("state", "DEACTIVATED");
        return platform().addTenant(fields, userName.toString(), password.toString(), new TenantData());
    }

    public Tenant updateTenant(long id, TenantUpdater updater) throws TenantNotFoundException, UpdateException {
        Tenant tenant = getTenantById(id);
        Map<String, Serializable> fields = new HashMap<>(updater.getFields());
        Tenant other = named(fields.get("name"));
        if (fields.containsKey("name") && blank(fields.get("name")) || other != null && other.getId() != id) {
            throw new UpdateException("Tenant name " + fields.get("name") + " is empty or taken");
        }
        TenantData data = platform().data(id);
        if (fields.containsKey("username")) data.technicalUser = (String) fields.remove("username");
        if (fields.containsKey("password")) data.technicalPassword = (String) fields.remove("password");
        update(tenant, fields);
        return tenant;
    }

    public void deleteTenant(long id) throws DeletionException {
        Tenant tenant = platform().tenants().get(id);
        if (tenant == null || tenant.isDefaultTenant()) throw new DeletionException("Tenant " + id + " does not exist or is the default tenant");
        platform().removeTenant(id);
    }

    public void activateTenant(long id) throws TenantNotFoundException { update(getTenantById(id), map("state", "ACTIVATED")); }

    public void deactiveTenant(long id) throws TenantNotFoundException {
        update(getTenantById(id), map("state", "DEACTIVATED"));
        platform().closeSessions(id);
    }

    public Tenant getTenantById(long id) throws TenantNotFoundException {
        Tenant tenant = platform().tenants().get(id);
        if (tenant == null) throw new TenantNotFoundException("Tenant " + id + " not found");
        return tenant;
    }

    public SearchResult<Tenant> searchTenants(SearchOptions options) { return options.apply(platform().tenants().values()); }

    public LicenseInfo getLicenseInfo() {
        platform();
        return new LicenseInfo();
    }
}
