/*
 * Checks an uploaded access control file with the engine without installing it, and returns the
 * engine's validation result. It uses the same upload field and error messages as the install
 * service through the shared base class.
 */
package org.telnevio.console.server.service;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.api.TenantAdministrationAPI;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.telnevio.engine.api.result.ExecutionResult;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.InvalidXMLException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.session.InvalidSessionException;

public class AccessControlValidationService extends AccessControlService {

    public static final String TOKEN = "/bdmAccessControl/validation";

    private static final Logger LOGGER = Logger.getLogger(AccessControlValidationService.class.getName());

    @Override
    protected TenantAdministrationAPI getTenantAdministrationAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return TenantAPIAccessor.getTenantAdministrationAPI(getSession());
    }

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public ExecutionResult importFileContent(final HttpServletResponse response, final byte[] fileContent)
            throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException, InvalidSessionException, InvalidXMLException {
        // Nothing here sets the response status. The validation result and any declared exceptions
        // go straight back to the caller, and each call fetches a fresh API.
        return getTenantAdministrationAPI().validateBDMAccessControl(fileContent);
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

}
