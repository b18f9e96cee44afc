// Stand-in for the process engine.
package org.telnevio.engine.profile;

import org.telnevio.engine.exception.NotFoundException;

public class ProfileEntryNotFoundException extends NotFoundException {
    public ProfileEntryNotFoundException(String message) { super(message); }
}
