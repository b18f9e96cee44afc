/*
 * Installs or restores the mobile theme by keeping two copies in step: the archive is extracted
 * into the local theme directory and its bytes are stored in the engine through the theme API.
 * Installation reads the zip, extracts it locally, then sends the same archive bytes to the
 * engine. Restoration asks the engine for its default mobile theme first and then extracts that
 * content locally. IO and engine failures are wrapped in ThemeInstallationException or
 * ThemeRestorationException.
 */
package com.telnevio.web.rest.server.datastore.theme;

import com.telnevio.engine.api.ThemeAPI;
import com.telnevio.engine.theme.exception.RestoreThemeException;
import com.telnevio.engine.theme.exception.SetThemeException;
import com.telnevio.web.rest.server.datastore.theme.exception.ThemeInstallationException;
import com.telnevio.web.rest.server.datastore.theme.exception.ThemeRestorationException;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.telnevio.console.common.server.themes.ThemeArchive;
import org.telnevio.engine.theme.Theme;
import org.telnevio.engine.theme.ThemeType;

public class MobileThemeInstaller implements ThemeInstaller {

    private final File themeDirectory;
    private ThemeAPI themeApi;

    public MobileThemeInstaller(final File themeDirectory, final ThemeAPI themeApi) {
        this.themeDirectory = themeDirectory;
        this.themeApi = themeApi;
    }

    @Override
    public Theme install(final File zipTheme) throws ThemeInstallationException {
        try {
            final ThemeArchive archive = new ThemeArchive(FileUtils.readFileToByteArray(zipTheme));
            archive.extract(this.themeDirectory);
            // No compiled CSS is passed for the mobile type, unlike the portal installer.
            return this.themeApi.setCustomTheme(archive.asByteArray(), null, ThemeType.MOBILE);
        } catch (final IOException e) {
            throw new ThemeInstallationException("Couldn't install Mobile's theme", e);
        } catch (SetThemeException e) {
            throw new ThemeInstallationException("Couldn't install Mobile's theme", e);
        }
    }

    @Override
    public Theme restore() throws ThemeRestorationException {
        try {
            Theme theme = themeApi.restoreDefaultTheme(ThemeType.MOBILE);
            // The engine's default theme is the source here; its content is extracted into the
            // local directory so both copies match.
            new ThemeArchive(theme.getContent()).extract(this.themeDirectory);
            return theme;
        } catch (RestoreThemeException e) {
            throw new ThemeRestorationException("Couldn't restore Mobile's theme from the engine", e);
        } catch (IOException e) {
            throw new ThemeRestorationException("Couldn't restore Mobile's theme", e);
        }
    }

}
