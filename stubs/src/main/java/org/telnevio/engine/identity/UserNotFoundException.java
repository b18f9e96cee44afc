// Stand-in for the process engine.
package org.telnevio.engine.identity;

import org.telnevio.engine.exception.NotFoundException;

public class UserNotFoundException extends NotFoundException {
    public UserNotFoundException(String message) { super(message); }
}
