// Stand-in for the process engine.
package org.telnevio.engine.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.telnevio.engine.identity.User;
import org.telnevio.engine.platform.LoginException;
import org.telnevio.engine.platform.Tenant;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.engine.session.PlatformSession;
import org.telnevio.engine.theme.Theme;
import org.telnevio.engine.theme.ThemeType;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class EngineState {

    private static final Logger LOGGER = Logger.getLogger(EngineState.class.getName());

    private static final ObjectMapper JSON = new ObjectMapper().setVisibility(PropertyAccessor.ALL, Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, Visibility.ANY);

    private static final String PLATFORM_ADMIN = "platformAdmin";

    private static final String PLATFORM_PASSWORD = "platform";

    private static EngineState instance;

    private final AtomicLong ids = new AtomicLong(1);

    private final AtomicLong tenantIds = new AtomicLong(1);

    private final SecureRandom random = new SecureRandom();

    private final Map<Long, Tenant> tenants = new ConcurrentSkipListMap<>();

    private final Map<Long, TenantData> data = new ConcurrentHashMap<>();

    private final Map<Long, APISession> sessions = new ConcurrentHashMap<>();

    private final Map<Long, PlatformSession> platformSessions = new ConcurrentHashMap<>();

    public static synchronized EngineState get() {
        if (instance == null) {
            instance = new EngineState();
            instance.start();
        }
        return instance;
    }

    private void start() {
        TenantData tenantData = new TenantData();
        final String file = System.getProperty("engine.data");
        if (file != null && !file.trim().isEmpty()) {
            try {
                final JsonNode tree = JSON.readTree(new File(file));
                ids.set(maxId(tree) + 1);
                tenantData = JSON.treeToValue(tree, TenantData.class);
                tenantData.link();
                LOGGER.info("Engine data read from " + file);
            } catch (final IOException e) {
                throw new IllegalStateException("Cannot read the engine data file " + file + ": " + e.getMessage(), e);
            }
        }
        addTenant(map("name", "default", "description", "Default tenant", "state", "ACTIVATED", "defaultTenant", true), "install", "install", tenantData);
    }

    private static long maxId(final JsonNode node) {
        long max = node.path("id").asLong(0);
        for (final JsonNode child : node) {
            max = Math.max(max, maxId(child));
        }
        return max;
    }

    public long nextId() {
        return ids.getAndIncrement();
    }

    public synchronized long addTenant(final Map<String, Object> fields, final String technicalUser, final String technicalPassword, final TenantData tenantData) {
        final long id = tenantIds.getAndIncrement();
        fields.put("id", id);
        fields.put("creationDate", new Date());
        tenantData.technicalUser = technicalUser;
        tenantData.technicalPassword = technicalPassword;
        for (final ThemeType type : ThemeType.values()) {
            final Theme theme = make(Theme.class, "id", nextId(), "type", type, "isDefault", true, "lastUpdatedDate", new Date(), "content",
                    type == ThemeType.PORTAL ? zip("BonitaConsole.html", "<!DOCTYPE html><html><head><title>Portal</title></head><body></body></html>",
                            "BonitaForm.html", "<!DOCTYPE html><html><head><title>Form</title></head><body></body></html>",
                            "main.less", "@text: #2c3e50;\nbody { color: @text; }\n",
                            "skin/bootstrap/portal/main.less", "@link: #337ab7;\na { color: @link; }\n")
                            : zip("index.html", "<!DOCTYPE html><html><head><title>Mobile</title></head><body></body></html>",
                                    "css/mobile.css", "body { margin: 0; }\n"),
                    "cssContent", type == ThemeType.PORTAL ? "body { color: #2c3e50; }\na { color: #337ab7; }\n".getBytes(StandardCharsets.UTF_8) : null);
            tenantData.defaultThemes.put(type, theme);
            tenantData.themes.put(type, theme);
        }
        data.put(id, tenantData);
        tenants.put(id, make(Tenant.class, fields));
        return id;
    }

    public synchronized void removeTenant(final long id) {
        tenants.remove(id);
        data.remove(id);
        closeSessions(id);
    }

    public void closeSessions(final long tenantId) {
        sessions.values().removeIf(session -> session.getTenantId() == tenantId);
    }

    public Map<Long, Tenant> tenants() {
        return tenants;
    }

    public TenantData data(final long tenantId) {
        return data.get(tenantId);
    }

    public long defaultTenantId() {
        final Tenant tenant = find(tenants.values(), Tenant::isDefaultTenant);
        return tenant == null ? 1 : tenant.getId();
    }

    public APISession login(final long tenantId, final String userName, final String password) throws LoginException {
        final Tenant tenant = tenants.get(tenantId);
        final TenantData tenantData = data.get(tenantId);
        if (tenant == null || tenantData == null) {
            throw new LoginException("Tenant " + tenantId + " does not exist");
        }
        if (!"ACTIVATED".equals(tenant.getState())) {
            throw new LoginException("Tenant " + tenant.getName() + " is not activated");
        }
        if (userName == null || userName.isEmpty()) {
            throw new LoginException("No user name given");
        }
        final boolean technical = userName.equals(tenantData.technicalUser);
        final User user = technical ? null : find(tenantData.users, u -> userName.equals(u.getUserName()));
        if (!technical && (user == null || !user.isEnabled())) {
            throw new LoginException("Unknown or disabled user: " + userName);
        }
        final boolean sso = !technical && "sso".equals(System.getProperty("engine.authentication")) && (password == null || password.isEmpty());
        if (!sso && (password == null || !password.equals(technical ? tenantData.technicalPassword : user.getPassword()))) {
            throw new LoginException("Wrong password for user " + userName);
        }
        final APISession session = new APISession(random.nextLong() & Long.MAX_VALUE, tenantId, technical ? -1 : user.getId(), userName);
        sessions.put(session.getId(), session);
        return session;
    }

    public void logout(final APISession session) {
        if (session != null) {
            sessions.remove(session.getId());
        }
    }

    public TenantData tenant(final APISession session) {
        final APISession known = session == null ? null : sessions.get(session.getId());
        final TenantData tenantData = known == null ? null : data.get(known.getTenantId());
        if (tenantData == null || known.getTenantId() != session.getTenantId() || known.getUserId() != session.getUserId()) {
            throw new InvalidSessionException("The session is invalid or closed");
        }
        return tenantData;
    }

    public PlatformSession platformLogin(final String userName, final String password) throws LoginException {
        if (!PLATFORM_ADMIN.equals(userName) || !PLATFORM_PASSWORD.equals(password)) {
            throw new LoginException("Wrong platform administrator name or password");
        }
        final PlatformSession session = new PlatformSession(random.nextLong() & Long.MAX_VALUE, userName);
        platformSessions.put(session.getId(), session);
        return session;
    }

    public void platformLogout(final PlatformSession session) {
        if (session != null) {
            platformSessions.remove(session.getId());
        }
    }

    public void checkPlatform(final PlatformSession session) {
        if (session == null || !platformSessions.containsKey(session.getId())) {
            throw new InvalidSessionException("The platform session is invalid or closed");
        }
    }

    public static Map<String, Object> map(final Object... keyValues) {
        final Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static <T> T make(final Class<T> type, final Object... keyValues) {
        return make(type, map(keyValues));
    }

    public static <T> T make(final Class<T> type, final Map<String, ?> fields, final Object... keyValues) {
        final Map<String, Object> all = new LinkedHashMap<>();
        fields.forEach((key, value) -> {
            if (value != null) {
                all.put(key, value);
            }
        });
        all.putAll(map(keyValues));
        return JSON.convertValue(all, type);
    }

    public static void update(final Object target, final Map<String, ?> fields) {
        try {
            JSON.updateValue(target, fields);
        } catch (final IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static <T> T convert(final Object value, final Class<T> type) {
        return JSON.convertValue(value, type);
    }

    public static <T> T find(final Collection<T> items, final Predicate<? super T> test) {
        for (final T item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    private static byte[] zip(final String... namesAndContents) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
