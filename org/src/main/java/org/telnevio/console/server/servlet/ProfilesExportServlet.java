/*
 * Exports the profiles whose ids are given as one XML download named Profile_Data.xml, by filling
 * in the hooks of ExportByIdsServlet. The ids and API session passed to exportResources go to the
 * tenant's profile API. The bytes that API returns are handed back unchanged, and engine
 * exceptions propagate as declared.
 */
package org.telnevio.console.server.servlet;

import com.telnevio.engine.api.ProfileAPI;
import com.telnevio.engine.api.TenantAPIAccessor;

import java.util.logging.Logger;

import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ExecutionException;
import org.telnevio.engine.exception.ExportException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.session.APISession;

public class ProfilesExportServlet extends ExportByIdsServlet {

    private static final String EXPORT_FILE_NAME = "Profile_Data.xml";

    /**
     * The logger for the class
     */
    private static final Logger LOGGER = Logger.getLogger(ProfilesExportServlet.class.getName());

    private static final long serialVersionUID = 1800666571090128789L;

    @Override
    protected String getFileExportName() {
        return EXPORT_FILE_NAME;
    }

    @Override
    protected byte[] exportResources(final long[] ids, final APISession apiSession) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException, ExecutionException, ExportException {
        return getProfileAPI(apiSession).exportProfilesWithIdsSpecified(ids);
    }

    /**
     * Protected and non-static, so a subclass can supply a different ProfileAPI.
     */
    protected ProfileAPI getProfileAPI(final APISession apiSession) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return TenantAPIAccessor.getProfileAPI(apiSession);
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }
}
