// Stand-in for the process engine.
package org.telnevio.engine.business.application;

import org.telnevio.engine.exception.NotFoundException;

public class ApplicationNotFoundException extends NotFoundException {
    public ApplicationNotFoundException(String message) { super(message); }
}
