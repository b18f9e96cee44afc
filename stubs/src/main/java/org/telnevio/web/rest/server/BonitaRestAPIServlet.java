// Stand-in for the base portal framework.
package org.telnevio.web.rest.server;

import org.telnevio.web.toolkit.client.common.exception.api.*;
import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.server.framework.*;
import com.fasterxml.jackson.databind.*;
import javax.servlet.http.*;
import javax.servlet.*;
import java.util.logging.*;
import java.util.*;
import java.util.stream.*;
import java.io.IOException;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.ItemDefinitionFactory;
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
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String path = req.getPathInfo() == null ? "" : req.getPathInfo().replaceFirst("^/+", "");
        String[] segments = path.split("/");
        String resource = segments.length > 1 ? segments[1] : null;
        if (!isLoggedIn(req.getSession(false), segments[0], resource)) {
            writeError(resp, 401, "APISessionInvalidException", "Not logged in");
            return;
        }
        API api = segments.length == 2 || segments.length == 3 ? apiFactory.defineApis(segments[0], resource) : null;
        if (api == null) {
            String restlet = getInitParameter("restletServletName");
            RequestDispatcher dispatcher = restlet == null ? null : getServletContext().getNamedDispatcher(restlet);
            if (dispatcher == null) {
                writeError(resp, 404, "APINotFoundException", "No API for " + path);
            } else {
                dispatcher.forward(req, resp);
            }
            return;
        }
        api.setCaller(req);
        String id = segments.length == 3 ? segments[2] : null;
        String method = req.getMethod();
        try {
            if ("GET".equals(method) && id == null && api instanceof APIHasSearch) {
                Map<String, String> filters = new HashMap<>();
                for (String filter : parameterValues(req, "f")) {
                    if (filter.indexOf('=') > 0) {
                        filters.put(filter.substring(0, filter.indexOf('=')), filter.substring(filter.indexOf('=') + 1));
                    }
                }
                ItemSearchResult<IItem> result = api.runSearch(intParameter(req, "p", 0), intParameter(req, "c", 10), req.getParameter("s"),
                        req.getParameter("o"), filters, getDeploys(req));
                resp.setHeader("Content-Range", result.getPage() + "-" + result.getLength() + "/" + result.getTotal());
                write(resp, 200, result.getResults().stream().map(BonitaRestAPIServlet::toJson).collect(Collectors.toList()));
            } else if ("GET".equals(method) && id != null && api instanceof APIHasGet) {
                IItem item = api.runGet(APIID.makeAPIID(id), getDeploys(req));
                if (item == null) {
                    throw new APIItemNotFoundException(resource, APIID.makeAPIID(id));
                }
                write(resp, 200, item);
            } else if ("POST".equals(method) && id == null && api instanceof APIHasAdd) {
                IItem item = itemFactory.createItem(resource);
                readObject(req).forEach(item::setAttribute);
                write(resp, 200, api.runAdd(item));
            } else if ("PUT".equals(method) && id != null && api instanceof APIHasUpdate) {
                write(resp, 200, api.runUpdate(APIID.makeAPIID(id), readObject(req)));
            } else if ("DELETE".equals(method) && api instanceof APIHasDelete) {
                api.delete(readIds(req, id));
                resp.setStatus(200);
            } else {
                writeError(resp, 405, "APIMethodNotAllowedException", "Method not allowed on this resource");
            }
        } catch (BadRequestException e) {
            writeError(resp, 400, "IllegalArgumentException", e.getMessage());
        } catch (RuntimeException e) {
            handleError(resp, e);
        }
    }

    private static boolean isLoggedIn(HttpSession session, String api, String resource) {
        boolean tenant = session != null && session.getAttribute("apiSession") != null;
        boolean platform = session != null && session.getAttribute("platformSession") != null;
        return !"platform".equals(api) ? tenant : "tenant".equals(resource) ? platform : tenant || platform;
    }

    private static String[] parameterValues(HttpServletRequest req, String name) {
        String[] values = req.getParameterValues(name);
        return values == null ? new String[0] : values;
    }

    private static int intParameter(HttpServletRequest req, String name, int defaultValue) {
        String value = req.getParameter(name);
        try {
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequestException("Parameter " + name + " must be a number: " + value);
        }
    }

    private static List<String> getDeploys(HttpServletRequest req) {
        return Arrays.stream(parameterValues(req, "d")).flatMap(d -> Arrays.stream(d.split(","))).map(String::trim)
                .filter(attribute -> !attribute.isEmpty()).collect(Collectors.toList());
    }

    private static JsonNode readBody(HttpServletRequest req) {
        try {
            return MAPPER.readTree(req.getInputStream());
        } catch (IOException e) {
            throw new BadRequestException("Body is not valid JSON: " + e.getMessage());
        }
    }

    private static Map<String, String> readObject(HttpServletRequest req) {
        JsonNode body = readBody(req);
        if (body == null || !body.isObject()) {
            throw new BadRequestException("Body must be a JSON object");
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        body.fields().forEachRemaining(field -> attributes.put(field.getKey(),
                field.getValue().isNull() ? null : field.getValue().isValueNode() ? field.getValue().asText() : field.getValue().toString()));
        return attributes;
    }

    private static List<APIID> readIds(HttpServletRequest req, String pathIds) {
        List<String> values = new ArrayList<>();
        if (pathIds != null) {
            values.addAll(Arrays.asList(pathIds.split(",")));
        } else {
            JsonNode body = readBody(req);
            if (body == null || !body.isArray()) {
                throw new BadRequestException("Ids must be given in the path or as a JSON array");
            }
            body.forEach(id -> values.add(id.asText()));
        }
        return values.stream().map(APIID::makeAPIID).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private static Map<String, Object> toJson(IItem item) {
        Map<String, Object> json = new LinkedHashMap<>(item.getAttributes());
        item.getDeploys().forEach((name, deployed) -> json.put(name, deployed == null ? null : toJson(deployed)));
        return json;
    }

    private static void handleError(HttpServletResponse resp, RuntimeException e) throws IOException {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof InvalidSessionException) {
                writeError(resp, 401, cause.getClass().getSimpleName(), cause.getMessage());
                return;
            }
        }
        Throwable error = e;
        while (error.getClass() == APIException.class && error.getCause() instanceof APIException) {
            error = error.getCause();
        }
        int status = error instanceof APIItemNotFoundException ? 404 : error instanceof APIForbiddenException ? 403
                : error instanceof APIAttributeMissingException ? 400 : 500;
        LOGGER.log(status == 500 ? Level.SEVERE : Level.FINE, e.getMessage(), e);
        writeError(resp, status, error.getClass().getSimpleName(), error.getMessage());
    }

    private static void writeError(HttpServletResponse resp, int status, String exception, String message) throws IOException {
        write(resp, status, MAPPER.createObjectNode().put("exception", exception).put("message", message));
    }

    private static void write(HttpServletResponse resp, int status, Object body) throws IOException {
        resp.setStatus(status);
        if (body != null) {
            resp.setContentType("application/json;charset=UTF-8");
            resp.getOutputStream().write(MAPPER.writeValueAsBytes(body instanceof IItem ? toJson((IItem) body) : body));
        }
    }

    private static final class BadRequestException extends RuntimeException {
        BadRequestException(String message) { super(message); }
    }
}
