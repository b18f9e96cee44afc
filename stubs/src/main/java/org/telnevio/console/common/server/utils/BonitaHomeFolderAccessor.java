// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;

public class BonitaHomeFolderAccessor {

    public File getTempFile(final String fileName, final Long tenantId) throws IOException {
        if (fileName == null || fileName.isEmpty()) {
            throw new FileNotFoundException("No file name given");
        }
        final File folder = tenantId == null ? WebBonitaConstantsUtils.getInstance().getTempFolder()
                : WebBonitaConstantsUtils.getInstance(tenantId).getTempFolder();
        final File file = new File(folder, fileName);
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new UnauthorizedFolderException("Unauthorized access to the file " + fileName);
        }
        return file;
    }
}
