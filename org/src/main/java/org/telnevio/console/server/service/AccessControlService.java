/*
 * Base for the access control upload services. It binds them to the "bdmAccessControlUpload" form
 * field, and gives subclasses a tenant administration API for the session this service holds. It
 * also supplies their messages for a badly formatted file and a file reading error.
 */
package org.telnevio.console.server.service;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.api.TenantAdministrationAPI;

import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;

abstract class AccessControlService extends ExecutionResultService {

    public final static String FILE_UPLOAD = "bdmAccessControlUpload";

    protected TenantAdministrationAPI getTenantAdministrationAPI() throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        // A new TenantAdministrationAPI is fetched on every call, using the session returned by
        // getSession.
        return TenantAPIAccessor.getTenantAdministrationAPI(getSession());
    }

    @Override
    public String getFileUploadParamName() {
        return FILE_UPLOAD;
    }

    @Override
    protected String getFileFormatExceptionMessage() {
        // Both messages here are translated without a locale argument. The profile import format
        // and duplicate messages pass getLocale.
        return AbstractI18n._("Can't install access control: format is invalid.");
    }

    @Override
    protected String getFileReadingError() {
        return AbstractI18n._("Error during access control file reading.");
    }
}
