/*
 * Chooses the installer for a theme type: MOBILE gets a MobileThemeInstaller, and every other
 * type, null included, gets a PortalThemeInstaller. Each installer works in a subdirectory, mobile
 * or portal, of the tenant's portal theme folder. Each also uses a theme API obtained for the
 * given session.
 */
package com.telnevio.web.rest.server.datastore.theme;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.engine.api.ThemeAPI;

import java.io.File;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.theme.ThemeType;

public class ThemeInstallerFactory {

    public ThemeInstaller create(final APISession session, final ThemeType type) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        // Calling equals on the constant keeps a null type from throwing and sends it to the
        // portal branch.
        if (ThemeType.MOBILE.equals(type)) {
            return new MobileThemeInstaller(getThemeDirectory(session, "mobile"), this.getThemeAPI(session));
        } else {
            return new PortalThemeInstaller(getThemeDirectory(session, "portal"), this.getThemeAPI(session));
        }
    }

    private ThemeAPI getThemeAPI(final APISession session) throws BonitaHomeNotSetException, ServerAPIException, UnknownAPITypeException {
        return TenantAPIAccessor.getThemeAPI(session);
    }

    private File getThemeDirectory(final APISession session, final String name) {
        // The session's tenant id selects the per-tenant folder; the mobile installer, for
        // example, works in the mobile subdirectory of that tenant's portal theme folder.
        return new File(WebBonitaConstantsUtils.getInstance(session.getTenantId()).getPortalThemeFolder(), name);
    }

}
