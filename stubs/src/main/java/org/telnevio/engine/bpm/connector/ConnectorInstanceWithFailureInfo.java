// Stand-in for the process engine.
package org.telnevio.engine.bpm.connector;

public class ConnectorInstanceWithFailureInfo extends ConnectorInstance {
    private String exceptionMessage;
    private String stackTrace;

    public String getExceptionMessage() { return exceptionMessage; }
    public String getStackTrace() { return stackTrace; }
}
