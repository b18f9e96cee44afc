/*
 * Installs or restores the portal theme, which must contain a set of mandatory files and needs
 * stylesheet compilation. install first checks the zip entry names against mandatoryFileList and
 * only then extracts the archive into the theme directory. It compiles the always-compiled files,
 * compiles main.less into BONITA_CSS bytes and sends the archive with those bytes to the engine.
 * restore fetches the engine's default portal theme, extracts it, adds its CSS content as
 * BONITA_CSS and compiles the always-compiled files.
 */
package com.telnevio.web.rest.server.datastore.theme;

import com.telnevio.engine.api.ThemeAPI;
import com.telnevio.engine.theme.exception.RestoreThemeException;
import com.telnevio.engine.theme.exception.SetThemeException;
import com.telnevio.web.rest.server.datastore.theme.exception.InvalidThemeArchiveException;
import com.telnevio.web.rest.server.datastore.theme.exception.ThemeInstallationException;
import com.telnevio.web.rest.server.datastore.theme.exception.ThemeRestorationException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.telnevio.console.common.server.themes.CompilableFile;
import org.telnevio.console.common.server.themes.ThemeArchive;
import org.telnevio.engine.theme.Theme;
import org.telnevio.engine.theme.ThemeType;

public class PortalThemeInstaller implements ThemeInstaller {

    public static final String BONITA_CSS = "bonita.css";

    private final File themeDirectory;
    private ThemeAPI themeApi;
    /**
     * Entry names are compared with String equality, so each path must match exactly, including
     * case and the slash separator.
     */
    private List<String> mandatoryFileList = Arrays.asList(new String[] { "BonitaConsole.html", "BonitaForm.html", "main.less", "skin/bootstrap/portal/main.less" });

    public PortalThemeInstaller(final File themeDirectory, final ThemeAPI themeApi) {
        this.themeDirectory = themeDirectory;
        this.themeApi = themeApi;
    }

    @Override
    public Theme install(final File zipTheme) throws ThemeInstallationException {
        // Validation opens the zip separately before anything is extracted, so a rejected archive
        // leaves the theme directory untouched.
        if (isInvalid(zipTheme)) {
            throw new InvalidThemeArchiveException("Portal's theme structure is invalid");
        }
        return applyTheme(zipTheme);
    }

    @Override
    public Theme restore() throws ThemeRestorationException {
        try {
            Theme theme = this.themeApi.restoreDefaultTheme(ThemeType.PORTAL);

            ThemeArchive archive = new ThemeArchive(theme.getContent());
            ThemeArchive.ThemeModifier modifier = archive.extract(this.themeDirectory);
            // The default theme's CSS is written locally under BONITA_CSS, mirroring the compiled
            // CSS that install sends to the engine.
            modifier.add(BONITA_CSS, theme.getCssContent());
            modifier.compile(CompilableFile.ALWAYS_COMPILED_FILES);
            return theme;
        } catch (RestoreThemeException e) {
            throw new ThemeRestorationException("Couldn't restore Portal's theme from the engine", e);
        } catch (IOException e) {
            throw new ThemeRestorationException("Couldn't restore Portal's theme", e);
        }
    }

    private Theme applyTheme(final File zipTheme) throws ThemeInstallationException {
        try {
            final ThemeArchive archive = new ThemeArchive(FileUtils.readFileToByteArray(zipTheme));
            final ThemeArchive.ThemeModifier modifier = archive.extract(this.themeDirectory);

            // Runs before the main.less compilation below, which reads through the same modifier.
            modifier.compile(CompilableFile.ALWAYS_COMPILED_FILES);
            // The compiled main.less output is what the engine receives as the theme's CSS,
            // alongside the raw archive.
            final byte[] compilation = new CompilableFile("main.less", BONITA_CSS).compile(modifier);
            return this.themeApi.setCustomTheme(archive.asByteArray(), compilation, ThemeType.PORTAL);
        } catch (final IOException e) {
            throw new ThemeInstallationException("Couldn't install Portal's theme", e);
        } catch (final SetThemeException e) {
            throw new ThemeInstallationException("Couldn't update engine with new Portal's theme", e);
        }
    }

    private boolean isInvalid(final File zipTheme) {
        try (ZipFile zipFile = new ZipFile(zipTheme)) {
            // A working copy is needed because names are removed as they are found. The
            // Arrays.asList field does not support remove and must stay intact for later installs.
            // For example, a zip holding only BonitaConsole.html and main.less leaves two names,
            // so it is invalid.
            final ArrayList<String> remainingMandatoryFileList = new ArrayList<String>(mandatoryFileList);
            final Enumeration<? extends ZipEntry> files = zipFile.entries();
            while (files.hasMoreElements()) {
                // remove(Object) drops one matching name and ignores entries not in the list, so
                // extra files in the zip do no harm.
                remainingMandatoryFileList.remove(files.nextElement().getName());
            }
            return (remainingMandatoryFileList.size() > 0);
        } catch (IOException e) {
            // An unreadable zip is reported as an installation failure rather than as an invalid
            // structure, and the IOException is not attached.
            throw new ThemeInstallationException("Portal's theme zip archive is invalid");
        }
    }

}
