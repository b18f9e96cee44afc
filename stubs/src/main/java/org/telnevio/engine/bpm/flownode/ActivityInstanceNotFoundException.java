// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import org.telnevio.engine.exception.NotFoundException;

public class ActivityInstanceNotFoundException extends NotFoundException {
    public ActivityInstanceNotFoundException(String message) { super(message); }
}
