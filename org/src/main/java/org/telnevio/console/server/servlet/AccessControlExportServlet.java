/*
 * Serves the tenant's current BDM access control file as a download named bdm_access_control.xml,
 * by overriding the getFileExportName, exportResources and getLogger hooks of BonitaExportServlet.
 * exportResources reads the API session from the HTTP session and asks the tenant administration
 * API whether an access control resource is installed. If one is, it returns that resource's
 * bytes. If none is installed, it logs a warning and throws FileNotFoundException. A
 * BusinessDataRepositoryException is logged as severe and rethrown unchecked.
 */
package org.telnevio.console.server.servlet;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.api.TenantAdministrationAPI;

import java.io.FileNotFoundException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.engine.business.data.BusinessDataRepositoryException;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.tenant.TenantResource;

/**
 * Servlet used to export the BDM Access control in the form of a file.
 */
public class AccessControlExportServlet extends BonitaExportServlet {

    /**
     * Version
     */
    private static final long serialVersionUID = -2589677235994147761L;

    /**
     * The name of the file
     */
    private static final String EXPORT_FILE_NAME = "bdm_access_control.xml";

    /**
     * The logger
     */
    private static final Logger LOGGER = Logger.getLogger(AccessControlExportServlet.class.getName());

    @Override
    protected String getFileExportName() {
        return EXPORT_FILE_NAME;
    }

    /**
     * Protected and non-static, so a subclass can supply another TenantAdministrationAPI;
     * exportResources calls it twice per export.
     */
    protected TenantAdministrationAPI getTenantAdministrationAPI(final APISession apiSession) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return TenantAPIAccessor.getTenantAdministrationAPI(apiSession);
    }

    protected APISession getSession(final HttpServletRequest request) {
        // request.getSession() creates a session when none exists, and in that case the cast
        // yields null because no apiSession attribute has been set.
        return (APISession) request.getSession().getAttribute("apiSession");
    }

    @Override
    protected byte[] exportResources(final HttpServletRequest request) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException, FileNotFoundException {
        final APISession apiSession = getSession(request);
        final TenantAdministrationAPI tenantAdministrationAPI = getTenantAdministrationAPI(apiSession);
        try {
            // The installed check runs first, so a missing resource ends as a
            // FileNotFoundException instead of a call to getCurrentBDMAccessControlFile.
            if (TenantResource.NONE.equals(tenantAdministrationAPI.getBDMAccessControlResource())) {
                final String message = "There is no BDM Access control installed.";
                if (getLogger().isLoggable(Level.WARNING)) {
                    getLogger().log(Level.WARNING, message);
                }
                throw new FileNotFoundException(message);
            }
            return getTenantAdministrationAPI(apiSession).getCurrentBDMAccessControlFile();
        } catch (final BusinessDataRepositoryException e) {
            if (getLogger().isLoggable(Level.SEVERE)) {
                getLogger().log(Level.SEVERE, e.getMessage(), e);
            }
            // Wrapped unchecked because BusinessDataRepositoryException is not in this method's
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

}
