// Stand-in for the base portal framework.
package org.telnevio.console.server.service;

import org.telnevio.web.toolkit.server.*;
import org.telnevio.engine.exception.*;
import org.telnevio.console.common.server.utils.*;
import java.util.logging.*;
import java.io.IOException;
import org.apache.commons.io.FileUtils;
import org.telnevio.engine.session.InvalidSessionException;

public abstract class FileImportService extends Service {

    public abstract String getFileUploadParamName();
    protected abstract String getFileFormatExceptionMessage();
    protected abstract String getFileReadingError();
    protected abstract Logger getLogger();
    protected abstract Object importContent(byte[] content) throws Exception;

    protected String getRequiredParameter(String name) {
        String value = getParameter(name);
        if (value == null || value.isEmpty()) throw new ServiceException(400, "Missing parameter " + name);
        return value;
    }

    @Override
    public Object run() {
        byte[] content;
        try {
            content = FileUtils.readFileToByteArray(new BonitaHomeFolderAccessor().getTempFile(getRequiredParameter(getFileUploadParamName()),
                    getSession().getTenantId()));
        } catch (UnauthorizedFolderException e) {
            throw new ServiceException(403, e.getMessage());
        } catch (IOException e) {
            getLogger().log(Level.WARNING, e.getMessage(), e);
            throw new ServiceException(500, getFileReadingError());
        }
        try {
            return importContent(content);
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            getLogger().log(Level.INFO, e.toString());
            if (e instanceof InvalidSessionException) {
                throw new ServiceException(401, e.getMessage());
            } else if (e instanceof ImportException || e instanceof InvalidXMLException || e instanceof ExecutionException) {
                throw new ServiceException(400, getFileFormatExceptionMessage());
            } else if (e instanceof IllegalArgumentException) {
                throw new ServiceException(400, e.getMessage());
            }
            getLogger().log(Level.SEVERE, e.getMessage(), e);
            throw new ServiceException(500, e.getMessage());
        }
    }
}
