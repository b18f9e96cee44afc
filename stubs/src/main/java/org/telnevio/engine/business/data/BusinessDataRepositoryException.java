// Stand-in for the process engine.
package org.telnevio.engine.business.data;

import org.telnevio.engine.exception.BonitaException;

public class BusinessDataRepositoryException extends BonitaException {
    public BusinessDataRepositoryException(String message) { super(message); }
}
