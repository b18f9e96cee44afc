/*
 * Maps the request id to a ThemeType, so "portal" becomes PORTAL, then reads or changes the
 * current theme of that type. Reads go straight to the engine's theme API. Writes go through an
 * installer from the injected factory. Both paths return the resulting theme through
 * ThemeItemConverter, so an update answers with the theme that is now current.
 */
package com.telnevio.web.rest.server.api.theme;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.web.rest.server.datastore.theme.ThemeInstaller;
import com.telnevio.web.rest.server.datastore.theme.ThemeInstallerFactory;
import com.telnevio.web.rest.server.datastore.theme.ThemeItemConverter;

import java.io.IOException;
import java.util.Map;

import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.console.common.server.utils.UnauthorizedFolderException;
import org.telnevio.engine.exception.BonitaException;
import org.telnevio.engine.theme.ThemeType;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Themes by type (id portal or mobile): GET gives the current one; PUT {"zip": uploaded temp name} installs the zip,
 * PUT {} restores the engine's default.
 */
public class APITheme extends API<Item> implements APIHasGet<Item>, APIHasUpdate<Item> {

    /**
     * Injected so the installer used by update can be supplied from outside this class.
     */
    private final ThemeInstallerFactory themeInstallerFactory;

    public APITheme(final ThemeInstallerFactory themeInstallerFactory) {
        this.themeInstallerFactory = themeInstallerFactory;
    }

    @Override
    public Item get(final APIID id) {
        try {
            // An unknown type is rejected by getThemeType before the engine is called; engine
            // failures become APIException.
            return new ThemeItemConverter().convert(TenantAPIAccessor.getThemeAPI(getEngineSession()).getCurrentTheme(getThemeType(id)));
        } catch (final BonitaException e) {
            throw new APIException(e);
        }
    }

    @Override
    public Item update(final APIID id, final Map<String, String> attributes) {
        try {
            final ThemeInstaller installer = themeInstallerFactory.create(getEngineSession(), getThemeType(id));
            // Only the presence of "zip" decides: a missing key restores the default, while any
            // value, even empty, is taken as a temp file name.
            final String zip = attributes.get("zip");
            // The temp file is resolved for the session's tenant, so the name only refers to a
            // file uploaded under that tenant.
            return new ThemeItemConverter().convert(zip == null ? installer.restore()
                    : installer.install(new BonitaHomeFolderAccessor().getTempFile(zip, getEngineSession().getTenantId())));
        } catch (final UnauthorizedFolderException e) {
            // A refused folder lookup answers 403 with its message instead of a generic error.
            throw new APIForbiddenException(e.getMessage());
        } catch (final BonitaException | IOException e) {
            throw new APIException(e);
        }
    }

    /**
     * Matching ignores case only through upper-casing, so "Mobile" works; any name outside the
     * enum answers not found for "theme".
     */
    private static ThemeType getThemeType(final APIID id) {
        try {
            return ThemeType.valueOf(id.toString().toUpperCase());
        } catch (final IllegalArgumentException e) {
            throw new APIItemNotFoundException("theme", id);
        }
    }
}
