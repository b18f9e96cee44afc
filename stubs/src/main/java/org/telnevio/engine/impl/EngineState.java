// Stand-in for the process engine.
package org.telnevio.engine.impl;

import com.fasterxml.jackson.databind.*;
import org.telnevio.engine.theme.*;
import org.telnevio.engine.session.*;
import org.telnevio.engine.platform.*;
import java.util.zip.*;
import java.util.concurrent.*;
import java.util.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.logging.Logger;
import org.telnevio.engine.identity.User;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;

public final class EngineState {
    private static final Logger LOGGER = Logger.getLogger(EngineState.class.getName());
    private static final ObjectMapper JSON = new ObjectMapper().setVisibility(PropertyAccessor.ALL, Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
    private static EngineState instance;
    private final AtomicLong ids = new AtomicLong(1), tenantIds = new AtomicLong(1);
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
        String file = System.getProperty("engine.data");
        if (file != null && !file.trim().isEmpty()) {
            try {
                JsonNode tree = JSON.readTree(new File(file));
                ids.set(maxId(tree) + 1);
                tenantData = JSON.treeToValue(tree, TenantData.class);
                tenantData.link();
                LOGGER.info("Engine data read from " + file);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the engine data file " + file + ": " + e.getMessage(), e);
            }
        }
        addTenant(map("name", "default", "description", "Default tenant", "state", "ACTIVATED", "defaultTenant", true), "install", "install", tenantData);
    }

    private static long maxId(JsonNode node) {
        long max = node.path("id").asLong(0);
        for (JsonNode child : node) {
            max = Math.max(max, maxId(child));
        }
        return max;
    }

    public long nextId() { return ids.getAndIncrement(); }

    public synchronized long addTenant(Map<String, Object> fields, String technicalUser, String technicalPassword, TenantData tenantData) {
        long id = tenantIds.getAndIncrement();
        fields.put("id", id);
        fields.put("creationDate", new Date());
        tenantData.technicalUser = technicalUser;
        tenantData.technicalPassword = technicalPassword;
        for (ThemeType type : ThemeType.values()) {
            boolean portal = type == ThemeType.PORTAL;
            Theme theme = make(Theme.class, "id", nextId(), "type", type, "isDefault", true, "lastUpdatedDate", new Date(), "content", portal
                    ? zip("BonitaConsole.html", html("Portal"), "BonitaForm.html", html("Form"), "main.less", "@text: #2c3e50;\nbody { color: @text; }\n",
                            "skin/bootstrap/portal/main.less", "@link: #337ab7;\na { color: @link; }\n")
                    : zip("index.html", html("Mobile"), "css/mobile.css", "body { margin: 0; }\n"),
                    "cssContent", portal ? "body { color: #2c3e50; }\na { color: #337ab7; }\n".getBytes(StandardCharsets.UTF_8) : null);
            tenantData.defaultThemes.put(type, theme);
            tenantData.themes.put(type, theme);
        }
        data.put(id, tenantData);
        tenants.put(id, make(Tenant.class, fields));
        return id;
    }

    private static String html(String title) { return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body></body></html>"; }

    public synchronized void removeTenant(long id) {
        tenants.remove(id);
        data.remove(id);
        closeSessions(id);
    }

    public void closeSessions(long tenantId) { sessions.values().removeIf(session -> session.getTenantId() == tenantId); }
    public Map<Long, Tenant> tenants() { return tenants; }
    public TenantData data(long tenantId) { return data.get(tenantId); }

    public long defaultTenantId() {
        Tenant tenant = find(tenants.values(), Tenant::isDefaultTenant);
        return tenant == null ? 1 : tenant.getId();
    }

    public APISession login(long tenantId, String userName, String password) throws LoginException {
        Tenant tenant = tenants.get(tenantId);
        TenantData tenantData = data.get(tenantId);
        if (tenant == null || tenantData == null) throw new LoginException("Tenant " + tenantId + " does not exist");
        if (!"ACTIVATED".equals(tenant.getState())) throw new LoginException("Tenant " + tenant.getName() + " is not activated");
        if (userName == null || userName.isEmpty()) throw new LoginException("No user name given");
        boolean technical = userName.equals(tenantData.technicalUser);
        User user = technical ? null : find(tenantData.users, u -> userName.equals(u.getUserName()));
        if (!technical && (user == null || !user.isEnabled())) throw new LoginException("Unknown or disabled user: " + userName);
        boolean sso = !technical && "sso".equals(System.getProperty("engine.authentication")) && (password == null || password.isEmpty());
        if (!sso && (password == null || !password.equals(technical ? tenantData.technicalPassword : user.getPassword()))) {
            throw new LoginException("Wrong password for user " + userName);
        }
        APISession session = new APISession(random.nextLong() & Long.MAX_VALUE, tenantId, technical ? -1 : user.getId(), userName);
        sessions.put(session.getId(), session);
        return session;
    }

    public void logout(APISession session) {
        if (session != null) sessions.remove(session.getId());
    }

    public TenantData tenant(APISession session) {
        APISession known = session == null ? null : sessions.get(session.getId());
        TenantData tenantData = known == null ? null : data.get(known.getTenantId());
        if (tenantData == null || known.getTenantId() != session.getTenantId() || known.getUserId() != session.getUserId()) {
            throw new InvalidSessionException("The session is invalid or closed");
        }
        return tenantData;
    }

    public PlatformSession platformLogin(String userName, String password) throws LoginException {
        if (!"platformAdmin".equals(userName) || !"platform".equals(password)) throw new LoginException("Wrong platform administrator name or password");
        PlatformSession session = new PlatformSession(random.nextLong() & Long.MAX_VALUE, userName);
        platformSessions.put(session.getId(), session);
        return session;
    }

    public void checkPlatform(PlatformSession session) {
        if (session == null || !platformSessions.containsKey(session.getId())) throw new InvalidSessionException("The platform session is invalid or closed");
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static <T> T make(Class<T> type, Object... keyValues) { return make(type, map(), keyValues); }

    public static <T> T make(Class<T> type, Map<String, ?> fields, Object... keyValues) {
        Map<String, Object> all = new LinkedHashMap<>(fields);
        all.values().removeIf(Objects::isNull);
        all.putAll(map(keyValues));
        return JSON.convertValue(all, type);
    }

    public static void update(Object target, Map<String, ?> fields) {
        try {
            JSON.updateValue(target, fields);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static boolean blank(Object value) { return value == null || value.toString().trim().isEmpty(); }
    public static <T> T convert(Object value, Class<T> type) { return JSON.convertValue(value, type); }

    public static <T> T find(Collection<T> items, Predicate<? super T> test) { return items.stream().filter(test).findFirst().orElse(null); }

    private static byte[] zip(String... namesAndContents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
