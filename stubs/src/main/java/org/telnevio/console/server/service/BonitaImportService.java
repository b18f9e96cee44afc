// Stand-in for the base portal framework.
package org.telnevio.console.server.service;

import java.util.logging.Level;

import javax.servlet.http.HttpServletResponse;

import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.web.common.model.ImportStatusMessages;
import org.telnevio.web.toolkit.server.ServiceException;

public abstract class BonitaImportService extends FileImportService {

    public abstract ImportStatusMessages importFileContent(byte[] fileContent, String importPolicy) throws Exception;

    protected String getAlreadyExistsExceptionMessage(final AlreadyExistsException e) {
        return e.getMessage();
    }

    @Override
    public Object run() {
        final byte[] content = readUploadedFile();
        final String importPolicy = getRequiredParameter("importPolicy");
        try {
            return importFileContent(content, importPolicy);
        } catch (final AlreadyExistsException e) {
            getLogger().log(Level.INFO, e.getMessage(), e);
            throw new ServiceException(HttpServletResponse.SC_CONFLICT, getAlreadyExistsExceptionMessage(e));
        } catch (final Exception e) {
            throw failure(e);
        }
    }
}
