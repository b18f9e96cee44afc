// Stand-in for the base portal framework.
package org.telnevio.console.server.service;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.console.common.server.utils.UnauthorizedFolderException;
import org.telnevio.engine.exception.ExecutionException;
import org.telnevio.engine.exception.ImportException;
import org.telnevio.engine.exception.InvalidXMLException;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.web.toolkit.server.Service;
import org.telnevio.web.toolkit.server.ServiceException;

public abstract class FileImportService extends Service {

    public abstract String getFileUploadParamName();

    protected abstract String getFileFormatExceptionMessage();

    protected abstract String getFileReadingError();

    protected abstract Logger getLogger();

    protected String getRequiredParameter(final String name) {
        final String value = getParameter(name);
        if (value == null || value.isEmpty()) {
            throw new ServiceException(HttpServletResponse.SC_BAD_REQUEST, "Missing parameter " + name);
        }
        return value;
    }

    protected byte[] readUploadedFile() {
        final String name = getRequiredParameter(getFileUploadParamName());
        try {
            return FileUtils.readFileToByteArray(new BonitaHomeFolderAccessor().getTempFile(name, getSession().getTenantId()));
        } catch (final UnauthorizedFolderException e) {
            throw new ServiceException(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
        } catch (final IOException e) {
            getLogger().log(Level.WARNING, e.getMessage(), e);
            throw new ServiceException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, getFileReadingError());
        }
    }

    protected ServiceException failure(final Exception e) {
        getLogger().log(Level.INFO, e.toString());
        if (e instanceof ServiceException) {
            return (ServiceException) e;
        } else if (e instanceof InvalidSessionException) {
            return new ServiceException(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
        } else if (e instanceof ImportException || e instanceof InvalidXMLException || e instanceof ExecutionException) {
            return new ServiceException(HttpServletResponse.SC_BAD_REQUEST, getFileFormatExceptionMessage());
        } else if (e instanceof IllegalArgumentException) {
            return new ServiceException(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
        }
        getLogger().log(Level.SEVERE, e.getMessage(), e);
        return new ServiceException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
    }
}
