// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.RestAPIFactory;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasDelete;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.ItemDefinitionFactory;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.IItem;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BonitaRestAPIServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(BonitaRestAPIServlet.class.getName());

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ItemDefinitionFactory itemFactory;

    private RestAPIFactory apiFactory;

    protected abstract ItemDefinitionFactory defineApplicatioFactoryCommon();

    protected abstract RestAPIFactory defineApplicatioFactoryServer();

    @Override
    public void init() throws ServletException {
        itemFactory = defineApplicatioFactoryCommon();
        apiFactory = defineApplicatioFactoryServer();
    }

    @Override
    protected void service(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {
        final String path = req.getPathInfo() == null ? "" : req.getPathInfo().replaceFirst("^/+", "");
        final String[] segments = path.split("/");
        final String resource = segments.length > 1 ? segments[1] : null;
        if (!isLoggedIn(req.getSession(false), segments[0], resource)) {
            writeError(resp, HttpServletResponse.SC_UNAUTHORIZED, "APISessionInvalidException", "Not logged in");
            return;
        }
        final API api = segments.length == 2 || segments.length == 3 ? apiFactory.defineApis(segments[0], resource) : null;
        if (api == null) {
            forwardToRestlet(req, resp, path);
            return;
        }
        api.setCaller(req);
        final String id = segments.length == 3 ? segments[2] : null;
        try {
            switch (req.getMethod()) {
                case "GET":
                    if (id != null) {
                        get(req, resp, api, resource, id);
                    } else {
                        search(req, resp, api);
                    }
                    break;
                case "POST":
                    if (api instanceof APIHasAdd && id == null) {
                        writeJson(resp, api.runAdd(readItem(req, resource)));
                        return;
                    }
                    notAllowed(resp);
                    break;
                case "PUT":
                    if (api instanceof APIHasUpdate && id != null) {
                        writeJson(resp, api.runUpdate(APIID.makeAPIID(id), readAttributes(req)));
                        return;
                    }
                    notAllowed(resp);
                    break;
                case "DELETE":
                    if (api instanceof APIHasDelete) {
                        api.delete(readIds(req, id));
                        resp.setStatus(HttpServletResponse.SC_OK);
                        return;
                    }
                    notAllowed(resp);
                    break;
                default:
                    notAllowed(resp);
            }
        } catch (final BadRequestException e) {
            writeError(resp, HttpServletResponse.SC_BAD_REQUEST, "IllegalArgumentException", e.getMessage());
        } catch (final RuntimeException e) {
            handleError(resp, e);
        }
    }

    private static boolean isLoggedIn(final HttpSession session, final String api, final String resource) {
        final boolean tenantSession = session != null && session.getAttribute("apiSession") != null;
        final boolean platformSession = session != null && session.getAttribute("platformSession") != null;
        if ("platform".equals(api)) {
            return "tenant".equals(resource) ? platformSession : tenantSession || platformSession;
        }
        return tenantSession;
    }

    private void forwardToRestlet(final HttpServletRequest req, final HttpServletResponse resp, final String path)
            throws ServletException, IOException {
        final String name = getInitParameter("restletServletName");
        final RequestDispatcher dispatcher = name == null ? null : getServletContext().getNamedDispatcher(name);
        if (dispatcher == null) {
            writeError(resp, HttpServletResponse.SC_NOT_FOUND, "APINotFoundException", "No API for " + path);
        } else {
            dispatcher.forward(req, resp);
        }
    }

    private void get(final HttpServletRequest req, final HttpServletResponse resp, final API api, final String resource, final String id)
            throws IOException {
        if (!(api instanceof APIHasGet)) {
            notAllowed(resp);
            return;
        }
        final APIID apiId = APIID.makeAPIID(id);
        final IItem item = api.runGet(apiId, getDeploys(req));
        if (item == null) {
            throw new APIItemNotFoundException(resource, apiId);
        }
        writeJson(resp, item);
    }

    private void search(final HttpServletRequest req, final HttpServletResponse resp, final API api) throws IOException {
        if (!(api instanceof APIHasSearch)) {
            notAllowed(resp);
            return;
        }
        final Map<String, String> filters = new HashMap<>();
        final String[] fs = req.getParameterValues("f");
        if (fs != null) {
            for (final String f : fs) {
                final int eq = f.indexOf('=');
                if (eq > 0) {
                    filters.put(f.substring(0, eq), f.substring(eq + 1));
                }
            }
        }
        final ItemSearchResult<IItem> result = api.runSearch(intParameter(req, "p", 0), intParameter(req, "c", 10),
                req.getParameter("s"), req.getParameter("o"), filters, getDeploys(req));
        final List<Object> items = new ArrayList<>();
        for (final IItem item : result.getResults()) {
            items.add(toJson(item));
        }
        resp.setHeader("Content-Range", result.getPage() + "-" + result.getLength() + "/" + result.getTotal());
        writeJson(resp, items);
    }

    private static int intParameter(final HttpServletRequest req, final String name, final int defaultValue) {
        final String value = req.getParameter(name);
        try {
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value.trim());
        } catch (final NumberFormatException e) {
            throw new BadRequestException("Parameter " + name + " must be a number: " + value);
        }
    }

    private static List<String> getDeploys(final HttpServletRequest req) {
        final List<String> deploys = new ArrayList<>();
        final String[] ds = req.getParameterValues("d");
        if (ds != null) {
            for (final String d : ds) {
                for (final String attribute : d.split(",")) {
                    if (!attribute.trim().isEmpty()) {
                        deploys.add(attribute.trim());
                    }
                }
            }
        }
        return deploys;
    }

    private static JsonNode readBody(final HttpServletRequest req) throws IOException {
        try {
            return MAPPER.readTree(req.getInputStream());
        } catch (final IOException e) {
            throw new BadRequestException("Body is not valid JSON: " + e.getMessage());
        }
    }

    private static Map<String, String> readObject(final HttpServletRequest req) throws IOException {
        final JsonNode body = readBody(req);
        if (body == null || !body.isObject()) {
            throw new BadRequestException("Body must be a JSON object");
        }
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Iterator<Map.Entry<String, JsonNode>> fields = body.fields();
        while (fields.hasNext()) {
            final Map.Entry<String, JsonNode> field = fields.next();
            final JsonNode value = field.getValue();
            attributes.put(field.getKey(), value.isNull() ? null : value.isValueNode() ? value.asText() : value.toString());
        }
        return attributes;
    }

    private IItem readItem(final HttpServletRequest req, final String resource) throws IOException {
        final IItem item = itemFactory.createItem(resource);
        for (final Map.Entry<String, String> attribute : readObject(req).entrySet()) {
            item.setAttribute(attribute.getKey(), attribute.getValue());
        }
        return item;
    }

    private static Map<String, String> readAttributes(final HttpServletRequest req) throws IOException {
        return new HashMap<>(readObject(req));
    }

    private static List<APIID> readIds(final HttpServletRequest req, final String pathIds) throws IOException {
        final List<String> values = new ArrayList<>();
        if (pathIds != null) {
            values.addAll(Arrays.asList(pathIds.split(",")));
        } else {
            final JsonNode body = readBody(req);
            if (body == null || !body.isArray()) {
                throw new BadRequestException("Ids must be given in the path or as a JSON array");
            }
            for (final JsonNode id : body) {
                values.add(id.asText());
            }
        }
        final List<APIID> ids = new ArrayList<>();
        for (final String value : values) {
            final APIID id = APIID.makeAPIID(value);
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static Map<String, Object> toJson(final IItem item) {
        final Map<String, Object> json = new LinkedHashMap<>(item.getAttributes());
        for (final Map.Entry<String, IItem> deploy : item.getDeploys().entrySet()) {
            json.put(deploy.getKey(), deploy.getValue() == null ? null : toJson(deploy.getValue()));
        }
        return json;
    }

    private static void writeJson(final HttpServletResponse resp, final Object body) throws IOException {
        resp.setStatus(HttpServletResponse.SC_OK);
        if (body != null) {
            resp.setContentType("application/json;charset=UTF-8");
            resp.getOutputStream().write(MAPPER.writeValueAsBytes(body instanceof IItem ? toJson((IItem) body) : body));
        }
    }

    private static void notAllowed(final HttpServletResponse resp) throws IOException {
        writeError(resp, HttpServletResponse.SC_METHOD_NOT_ALLOWED, "APIMethodNotAllowedException", "Method not allowed on this resource");
    }

    private static void handleError(final HttpServletResponse resp, final RuntimeException e) throws IOException {
        Throwable error = e;
        while (error.getClass() == APIException.class && error.getCause() instanceof APIException) {
            error = error.getCause();
        }
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof InvalidSessionException) {
                writeError(resp, HttpServletResponse.SC_UNAUTHORIZED, cause.getClass().getSimpleName(), cause.getMessage());
                return;
            }
        }
        final int status = error instanceof APIItemNotFoundException ? HttpServletResponse.SC_NOT_FOUND
                : error instanceof APIForbiddenException ? HttpServletResponse.SC_FORBIDDEN
                        : error instanceof APIAttributeMissingException ? HttpServletResponse.SC_BAD_REQUEST
                                : HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
        LOGGER.log(status == HttpServletResponse.SC_INTERNAL_SERVER_ERROR ? Level.SEVERE : Level.FINE, e.getMessage(), e);
        writeError(resp, status, error.getClass().getSimpleName(), error.getMessage());
    }

    private static void writeError(final HttpServletResponse resp, final int status, final String exception, final String message)
            throws IOException {
        final Map<String, String> body = new LinkedHashMap<>();
        body.put("exception", exception);
        body.put("message", message);
        resp.setStatus(status);
        resp.setContentType("application/json;charset=UTF-8");
        resp.getOutputStream().write(MAPPER.writeValueAsBytes(body));
    }

    private static final class BadRequestException extends RuntimeException {

        private static final long serialVersionUID = 1L;

        BadRequestException(final String message) {
            super(message);
        }
    }
}
