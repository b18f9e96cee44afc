// Stand-in for the base portal framework.
package org.telnevio.console.common.server.preferences.constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class WebBonitaConstantsUtils {

    private final File root;

    private WebBonitaConstantsUtils(final File root) {
        this.root = root;
    }

    public static WebBonitaConstantsUtils getInstance() {
        return new WebBonitaConstantsUtils(new File(getHome(), "platform"));
    }

    public static WebBonitaConstantsUtils getInstance(final long tenantId) {
        return new WebBonitaConstantsUtils(new File(new File(getHome(), "tenants"), String.valueOf(tenantId)));
    }

    private static File getHome() {
        return new File(System.getProperty("portal.home", "target/portal-home")).getAbsoluteFile();
    }

    private static File folder(final File folder) {
        if (!folder.isDirectory() && !folder.mkdirs() && !folder.isDirectory()) {
            throw new IllegalStateException("Cannot create the folder " + folder);
        }
        return folder;
    }

    public File getTempFolder() {
        return folder(new File(root, "temp"));
    }

    public File getReportFolder() {
        return folder(new File(root, "reports"));
    }

    public File getConfFolder() {
        return folder(new File(root, "conf"));
    }

    public File getPortalThemeFolder() {
        return folder(new File(root, "themes"));
    }

    public File getTenantsFolder() {
        return folder(new File(getHome(), "tenants"));
    }

    public File getConsoleDefaultIconsFolder() {
        final File folder = folder(new File(root, "icons/default"));
        final File gif = new File(folder, "transparent.gif");
        synchronized (WebBonitaConstantsUtils.class) {
            if (!gif.exists()) {
                try (InputStream in = WebBonitaConstantsUtils.class.getClassLoader().getResourceAsStream("transparent.gif")) {
                    Files.copy(in, gif.toPath());
                } catch (final IOException e) {
                    throw new IllegalStateException("Cannot write " + gif, e);
                }
            }
        }
        return folder;
    }
}
