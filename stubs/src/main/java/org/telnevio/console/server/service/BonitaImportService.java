// Stand-in for the base portal framework.
package org.telnevio.console.server.service;

import java.util.logging.Level;


import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.web.common.model.ImportStatusMessages;
import org.telnevio.web.toolkit.server.ServiceException;

public abstract class BonitaImportService extends FileImportService {

    public abstract ImportStatusMessages importFileContent(byte[] fileContent, String importPolicy) throws Exception;
    protected String getAlreadyExistsExceptionMessage(AlreadyExistsException e) { return e.getMessage(); }

    @Override
    protected Object importContent(byte[] content) throws Exception {
        String importPolicy = getRequiredParameter("importPolicy");
        try {
            return importFileContent(content, importPolicy);
        } catch (AlreadyExistsException e) {
            getLogger().log(Level.INFO, e.getMessage(), e);
            throw new ServiceException(409, getAlreadyExistsExceptionMessage(e));
        }
    }
}
