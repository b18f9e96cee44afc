// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

import java.io.*;
import org.apache.commons.io.FileUtils;

public class TenantsManagementUtils {

    public static void deleteDirectory(String path) throws IOException { FileUtils.deleteDirectory(new File(path)); }
}
