// Stand-in for the process engine.
package com.telnevio.engine.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.CreationException;
import org.telnevio.engine.exception.DeletionException;
import org.telnevio.engine.exception.UpdateException;
import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.impl.TenantData;
import org.telnevio.engine.platform.Tenant;
import org.telnevio.engine.platform.TenantNotFoundException;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.PlatformSession;

import com.telnevio.engine.platform.LicenseInfo;
import com.telnevio.engine.platform.TenantCreator;
import com.telnevio.engine.platform.TenantUpdater;

public class PlatformAPI {

    private final PlatformSession session;

    public PlatformAPI(final PlatformSession session) {
        this.session = session;
    }

    private EngineState platform() {
        final EngineState engine = EngineState.get();
        engine.checkPlatform(session);
        return engine;
    }

    private Tenant named(final Object name) {
        return EngineState.find(platform().tenants().values(), t -> t.getName().equals(name));
    }

    public boolean isPlatformCreated() {
        return platform() != null;
    }

    public long createTenant(final TenantCreator creator) throws CreationException, AlreadyExistsException {
        final Map<String, Object> fields = new HashMap<>(creator.getFields());
        final Object userName = fields.remove("username");
        final Object password = fields.remove("password");
        if (blank(fields.get("name")) || blank(userName) || blank(password)) {
            throw new CreationException("A tenant needs a name, a technical user name and a password");
        }
        if (named(fields.get("name")) != null) {
            throw new AlreadyExistsException(fields.get("name").toString());
        }
        fields.values().removeIf(value -> value == null);
        fields.put("state", "DEACTIVATED");
        return platform().addTenant(fields, userName.toString(), password.toString(), new TenantData());
    }

    public Tenant updateTenant(final long id, final TenantUpdater updater) throws TenantNotFoundException, UpdateException {
        final Tenant tenant = getTenantById(id);
        final Map<String, Serializable> fields = new HashMap<>(updater.getFields());
        final Tenant other = named(fields.get("name"));
        if (fields.containsKey("name") && blank(fields.get("name")) || other != null && other.getId() != id) {
            throw new UpdateException("Tenant name " + fields.get("name") + " is empty or taken");
        }
        final TenantData data = platform().data(id);
        if (fields.containsKey("username")) {
            data.technicalUser = (String) fields.remove("username");
        }
        if (fields.containsKey("password")) {
            data.technicalPassword = (String) fields.remove("password");
        }
        EngineState.update(tenant, fields);
        return tenant;
    }

    public void deleteTenant(final long id) throws DeletionException {
        final Tenant tenant = platform().tenants().get(id);
        if (tenant == null || tenant.isDefaultTenant()) {
            throw new DeletionException("Tenant " + id + " does not exist or is the default tenant");
        }
        platform().removeTenant(id);
    }

    public void activateTenant(final long id) throws TenantNotFoundException {
        EngineState.update(getTenantById(id), EngineState.map("state", "ACTIVATED"));
    }

    public void deactiveTenant(final long id) throws TenantNotFoundException {
        EngineState.update(getTenantById(id), EngineState.map("state", "DEACTIVATED"));
        platform().closeSessions(id);
    }

    public Tenant getTenantById(final long id) throws TenantNotFoundException {
        final Tenant tenant = platform().tenants().get(id);
        if (tenant == null) {
            throw new TenantNotFoundException("Tenant " + id + " not found");
        }
        return tenant;
    }

    public SearchResult<Tenant> searchTenants(final SearchOptions options) {
        return options.apply(platform().tenants().values());
    }

    public LicenseInfo getLicenseInfo() {
        platform();
        return new LicenseInfo();
    }

    private static boolean blank(final Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
