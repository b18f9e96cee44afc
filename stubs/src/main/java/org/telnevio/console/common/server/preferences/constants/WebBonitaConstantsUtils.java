// Stand-in for the base portal framework.
package org.telnevio.console.common.server.preferences.constants;

import java.io.*;
import java.nio.file.Files;

public class WebBonitaConstantsUtils {

    private final File root;

    private WebBonitaConstantsUtils(File root) { this.root = root; }
    public static WebBonitaConstantsUtils getInstance() { return new WebBonitaConstantsUtils(new File(getHome(), "platform")); }
    public static WebBonitaConstantsUtils getInstance(long tenantId) { return new WebBonitaConstantsUtils(new File(getHome(), "tenants/" + tenantId)); }
    private static File getHome() { return new File(System.getProperty("portal.home", "target/portal-home")).getAbsoluteFile(); }
    public File getTempFolder() { return folder(new File(root, "temp")); }
    public File getReportFolder() { return folder(new File(root, "reports")); }
    public File getConfFolder() { return folder(new File(root, "conf")); }
    public File getPortalThemeFolder() { return folder(new File(root, "themes")); }
    public File getTenantsFolder() { return folder(new File(getHome(), "tenants")); }

    private static File folder(File folder) {
        if (!folder.isDirectory() && !folder.mkdirs() && !folder.isDirectory()) throw new IllegalStateException("Cannot create the folder " + folder);
        return folder;
    }

    public File getConsoleDefaultIconsFolder() {
        File folder = folder(new File(root, "icons/default"));
        File gif = new File(folder, "transparent.gif");
        synchronized (WebBonitaConstantsUtils.class) {
            if (!gif.exists()) {
                try (InputStream in = WebBonitaConstantsUtils.class.getClassLoader().getResourceAsStream("transparent.gif")) {
                    Files.copy(in, gif.toPath());
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot write " + gif, e);
                }
            }
        }
        return folder;
    }
}
