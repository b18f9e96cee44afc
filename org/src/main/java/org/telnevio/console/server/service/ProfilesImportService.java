/*
 * Imports uploaded profile files. The file bytes and an import policy name go to the tenant
 * ProfileAPI, and the returned list of ImportStatus entries comes back wrapped as
 * ImportStatusMessages. The service binds uploads to the "profilesDataUpload" field and the
 * "/profile/import" token. It supplies messages for a bad file format, a duplicate profile name
 * and a read failure, the first two localized with getLocale.
 */
package org.telnevio.console.server.service;

import com.telnevio.engine.api.ProfileAPI;
import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.profile.ImportPolicy;

import java.util.List;
import java.util.logging.Logger;

import org.telnevio.engine.api.ImportStatus;
import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ExecutionException;
import org.telnevio.engine.exception.ImportException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.common.model.ImportStatusMessages;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;
import org.telnevio.web.toolkit.client.common.texttemplate.Arg;

public class ProfilesImportService extends BonitaImportService {

    public static final String TOKEN = "/profile/import";

    public static final String FILE_UPLOAD = "profilesDataUpload";

    private static final Logger LOGGER = Logger.getLogger(ProfilesImportService.class.getName());

    protected ProfileAPI getProfileAPI() throws InvalidSessionException, BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        // A new ProfileAPI is fetched for the current session on each call.
        return TenantAPIAccessor.getProfileAPI(getSession());
    }

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public String getFileUploadParamName() {
        return FILE_UPLOAD;
    }

    @Override
    public ImportStatusMessages importFileContent(final byte[] fileContent, final String importPolicyAsString) throws ExecutionException, ImportException,
    AlreadyExistsException, InvalidSessionException, BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        // Enum.valueOf needs the exact constant name. A null policy string throws
        // NullPointerException, and an unknown name throws IllegalArgumentException; neither is
        // caught here.
        final ImportPolicy importPolicy = ImportPolicy.valueOf(importPolicyAsString);
        final List<ImportStatus> importStatusList = getProfileAPI().importProfiles(fileContent, importPolicy);
        return new ImportStatusMessages(importStatusList);
    }

    @Override
    protected String getFileFormatExceptionMessage() {
        return AbstractI18n._("Can't import profiles. Please check that your file is well-formed", getLocale());
    }

    @Override
    protected String getAlreadyExistsExceptionMessage(final AlreadyExistsException e) {
        // The Arg named "name" fills the %name% placeholder with the duplicate's name from the
        // exception. For example, a duplicate "Admin" gives "A profile with name Admin already
        // exists."
        return AbstractI18n._("Can't import profiles. A profile with name %name% already exists.", getLocale(), new Arg("name", e.getName()));
    }

    @Override
    protected String getFileReadingError() {
        // Unlike the format and duplicate messages, this one is looked up without the locale
        // argument.
        return AbstractI18n._("Error during profile import file reading.");
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }
}
