// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import org.telnevio.engine.exception.NotFoundException;

public class ArchivedProcessInstanceNotFoundException extends NotFoundException {
    public ArchivedProcessInstanceNotFoundException(String message) { super(message); }
}
