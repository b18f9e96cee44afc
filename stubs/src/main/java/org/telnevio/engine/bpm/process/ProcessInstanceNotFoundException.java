// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import org.telnevio.engine.exception.NotFoundException;

public class ProcessInstanceNotFoundException extends NotFoundException {
    public ProcessInstanceNotFoundException(String message) { super(message); }
}
