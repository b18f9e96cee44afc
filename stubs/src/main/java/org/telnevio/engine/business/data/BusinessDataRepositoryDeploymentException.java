// Stand-in for the process engine.
package org.telnevio.engine.business.data;

public class BusinessDataRepositoryDeploymentException extends BusinessDataRepositoryException {
    public BusinessDataRepositoryDeploymentException(String message) { super(message); }
}
