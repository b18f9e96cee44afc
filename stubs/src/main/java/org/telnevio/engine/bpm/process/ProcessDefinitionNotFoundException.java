// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import org.telnevio.engine.exception.NotFoundException;

public class ProcessDefinitionNotFoundException extends NotFoundException {
    public ProcessDefinitionNotFoundException(String message) { super(message); }
}
