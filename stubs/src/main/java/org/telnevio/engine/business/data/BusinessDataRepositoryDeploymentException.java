// Stand-in for the process engine.
package org.telnevio.engine.business.data;

public class BusinessDataRepositoryDeploymentException extends BusinessDataRepositoryException {

    public BusinessDataRepositoryDeploymentException(final String message) {
        super(message);
    }
}
