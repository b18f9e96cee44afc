/*
 * Extends the finder registry so that each added REST resource class maps to a finder that builds
 * the resource per request with the engine API it needs. getDefaultFinders adds these entries to
 * the base map. BonitaSPRestletApplication asks this factory for finders when it builds its
 * router. The nested finders share ResourceFinderExt, which gets the caller's session from the
 * request and wraps accessor failures in APIException.
 */
package com.telnevio.web.rest.server;

import com.telnevio.engine.api.PlatformAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;
import com.telnevio.engine.api.ProcessAPI;
import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.api.TenantAdministrationAPI;
import com.telnevio.web.rest.server.api.accesscontrol.bdm.BDMAccessControlResource;
import com.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResourceFinderExt;
import com.telnevio.web.rest.server.api.bpm.process.expression.ProcessExpressionResource;
import com.telnevio.web.rest.server.api.bpm.process.expression.ProcessExpressionResourceFinder;
import com.telnevio.web.rest.server.api.form.FormMappingResourceExt;
import com.telnevio.web.rest.server.api.license.LicenseInfoConverter;
import com.telnevio.web.rest.server.api.license.LicenseInfoResource;
import com.telnevio.web.server.rest.resources.DiagramResource;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.telnevio.engine.session.APISession;
import org.telnevio.engine.session.PlatformSession;
import org.telnevio.web.rest.server.FinderFactory;
import org.telnevio.web.rest.server.ResourceFinder;
import org.telnevio.web.rest.server.api.bpm.process.ProcessInstantiationResource;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.ext.servlet.ServletUtils;
import org.restlet.resource.Finder;
import org.restlet.resource.ServerResource;

public class FinderFactoryExt extends FinderFactory {

    @Override
    protected Map<Class<? extends ServerResource>, ResourceFinder> getDefaultFinders() {
        // The map comes from the base class. Map.put replaces any finder the base already holds
        // for the same class, so each class listed below ends up with the finder given here.
        final Map<Class<? extends ServerResource>, ResourceFinder> defaultFinders = super.getDefaultFinders();
        defaultFinders.put(FormMappingResourceExt.class, new FormMappingResourceExtFinder());
        defaultFinders.put(DiagramResource.class, new DiagramResourceFinder());
        defaultFinders.put(ProcessExpressionResource.class, new ProcessExpressionResourceFinder());
        defaultFinders.put(LicenseInfoResource.class, new LicenseInfoResourceFinder());
        defaultFinders.put(ProcessInstantiationResource.class, new ProcessInstantiationResourceFinderExt());
        defaultFinders.put(BDMAccessControlResource.class, new BDMAccessControlResourceFinder());
        return defaultFinders;
    }

    /**
     * Each finder below builds a new resource per request and passes it the engine API fetched
     * with the session of that request.
     */
    public static class DiagramResourceFinder extends ResourceFinderExt {

        @Override
        public ServerResource create(final Request request, final Response response) {
            final ProcessAPI processAPI = getProcessAPI(request);
            return new DiagramResource(processAPI);
        }
    }

    public static class FormMappingResourceExtFinder extends ResourceFinderExt {

        @Override
        public ServerResource create(final Request request, final Response response) {
            final ProcessAPI processAPI = getProcessAPI(request);
            return new FormMappingResourceExt(processAPI);
        }
    }

    public static class BDMAccessControlResourceFinder extends ResourceFinderExt {

        @Override
        public ServerResource create(final Request request, final Response response) {
            final TenantAdministrationAPI tenantAdministrationAPI = getTenantAdministrationAPI(request);
            return new BDMAccessControlResource(tenantAdministrationAPI);
        }
    }

    public static class LicenseInfoResourceFinder extends ResourceFinderExt {

        @Override
        public ServerResource create(final Request request, final Response response) {
            // The license resource uses the platform session instead of the tenant APISession, and
            // it gets a new converter on every request.
            return new LicenseInfoResource(getPlatformAPI(request), new LicenseInfoConverter());
        }
    }

    /**
     * Shared base of the nested finders. Session lookups read the servlet HTTP session, and each
     * engine accessor failure is rethrown as APIException, so callers see a single exception type.
     */
    public static abstract class ResourceFinderExt extends ResourceFinder {

        /**
         * Reads the "platformSession" attribute of the underlying servlet session. getSession()
         * creates a session if none exists, and a missing attribute gives null, which is passed to
         * PlatformAPIAccessor unchanged.
         */
        protected PlatformSession getPlatformSession(final Request request) {
            final HttpSession httpSession = ServletUtils.getRequest(request).getSession();
            return (PlatformSession) httpSession.getAttribute("platformSession");
        }

        @Override
        protected ProcessAPI getProcessAPI(final Request request) {
            final APISession apiSession = getAPISession(request);
            // Catching Exception covers both checked and runtime failures from the accessor and
            // wraps all of them in APIException.
            try {
                return TenantAPIAccessor.getProcessAPI(apiSession);
            } catch (final Exception e) {
                throw new APIException(e);
            }
        }

        protected PlatformAPI getPlatformAPI(final Request request) {
            final PlatformSession platformSession = getPlatformSession(request);
            try {
                return PlatformAPIAccessor.getPlatformAPI(platformSession);
            } catch (final Exception e) {
                throw new APIException(e);
            }
        }

        @Override
        protected TenantAdministrationAPI getTenantAdministrationAPI(final Request request) {
            final APISession apiSession = getAPISession(request);
            try {
                return TenantAPIAccessor.getTenantAdministrationAPI(apiSession);
            } catch (final Exception e) {
                throw new APIException(e);
            }
        }
    }

    /**
     * Replaces the base extension finder, so API extension requests go through
     * ApiExtensionResourceFinderExt.
     */
    @Override
    public Finder createExtensionResource() {
        return new ApiExtensionResourceFinderExt();
    }
}
