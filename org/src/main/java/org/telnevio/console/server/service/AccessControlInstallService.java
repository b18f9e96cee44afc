/*
 * Handles an uploaded access control file by replacing the tenant's installed BDM access control
 * with the file's content. It returns the engine's execution result.
 */
package org.telnevio.console.server.service;

import com.telnevio.engine.api.TenantAdministrationAPI;
import com.telnevio.engine.business.data.BDMAccessControlException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.telnevio.engine.api.result.ExecutionResult;
import org.telnevio.engine.business.data.BusinessDataRepositoryDeploymentException;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ImportException;
import org.telnevio.engine.exception.InvalidXMLException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.session.InvalidSessionException;

public class AccessControlInstallService extends AccessControlService {

    public static final String TOKEN = "/bdmAccessControl/install";

    private static final Logger LOGGER = Logger.getLogger(AccessControlInstallService.class.getName());

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public ExecutionResult importFileContent(final HttpServletResponse response, final byte[] fileContent) throws BonitaHomeNotSetException,
            ServerAPIException, UnknownAPITypeException, InvalidSessionException, ImportException, InvalidXMLException {
        try {
            final TenantAdministrationAPI tenantAdministrationAPI = getTenantAdministrationAPI();
            // The current rules are uninstalled before the install. If the install below then
            // throws, nothing here restores the previous rules.
            tenantAdministrationAPI.uninstallBDMAccessControl();
            return tenantAdministrationAPI.installBDMAccessControl(fileContent);
        } catch (final BDMAccessControlException e) {
            // A rejected file sets HTTP 400 on the response. The method still returns a validation
            // result when the engine supplied one.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            if (getLogger().isLoggable(Level.WARNING)) {
                getLogger().log(Level.WARNING, e.getMessage(), e);
            }
            // getValidationResult yields an Optional. When it is empty, the exception message is
            // rethrown as an ImportException, one of the declared exceptions.
            return e.getValidationResult().orElseThrow(() -> new ImportException(e.getMessage()));
        } catch (final BusinessDataRepositoryDeploymentException e) {
            // Deployment failures are not among the declared exceptions, so they leave as an
            // unchecked RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

}
