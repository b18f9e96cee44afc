// Stand-in for the base portal framework.
package org.telnevio.console.server.service;

import javax.servlet.http.HttpServletResponse;

import org.telnevio.engine.api.result.ExecutionResult;

public abstract class ExecutionResultService extends FileImportService {

    public abstract ExecutionResult importFileContent(HttpServletResponse response, byte[] fileContent) throws Exception;
    @Override
    protected Object importContent(byte[] content) throws Exception { return importFileContent(getResponse(), content); }
}
