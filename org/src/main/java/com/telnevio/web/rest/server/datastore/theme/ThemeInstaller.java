/*
 * Contract for theme installers: install applies a theme from a zip file, and restore reverts to
 * the engine's default theme; both return the resulting engine Theme.
 */
package com.telnevio.web.rest.server.datastore.theme;

import com.telnevio.web.rest.server.datastore.theme.exception.ThemeInstallationException;
import com.telnevio.web.rest.server.datastore.theme.exception.ThemeRestorationException;

import java.io.File;

import org.telnevio.engine.theme.Theme;

public interface ThemeInstaller {

    public Theme install(final File zipTheme) throws ThemeInstallationException;

    public Theme restore() throws ThemeRestorationException;

}
