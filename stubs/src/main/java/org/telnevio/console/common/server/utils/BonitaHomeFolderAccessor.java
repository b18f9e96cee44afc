// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

import java.io.*;
import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;

public class BonitaHomeFolderAccessor {

    public File getTempFile(String fileName, Long tenantId) throws IOException {
        if (fileName == null || fileName.isEmpty()) throw new FileNotFoundException("No file name given");
        File folder = (tenantId == null ? WebBonitaConstantsUtils.getInstance() : WebBonitaConstantsUtils.getInstance(tenantId)).getTempFolder();
        File file = new File(folder, fileName);
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new UnauthorizedFolderException("Unauthorized access to the file " + fileName);
        }
        return file;
    }
}
