// Stand-in for the base portal framework.
package org.telnevio.console.server.servlet;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.engine.session.APISession;

public abstract class ExportByIdsServlet extends BonitaExportServlet {

    protected abstract byte[] exportResources(long[] ids, APISession apiSession) throws Exception;

    @Override
    protected byte[] exportResources(HttpServletRequest request) throws Exception {
        String[] values = request.getParameterValues("id");
        if (values == null) throw new IllegalArgumentException("Missing parameter id");
        long[] ids = Arrays.stream(values).flatMap(value -> Arrays.stream(value.split(","))).map(String::trim)
                .filter(id -> !id.isEmpty()).mapToLong(Long::parseLong).toArray();
        return exportResources(ids, new HttpServletRequestAccessor(request).getApiSession());
    }
}
