// Stand-in for the process engine.
package org.telnevio.engine.profile;

import org.telnevio.engine.exception.NotFoundException;

public class ProfileNotFoundException extends NotFoundException {
    public ProfileNotFoundException(String message) { super(message); }
}
