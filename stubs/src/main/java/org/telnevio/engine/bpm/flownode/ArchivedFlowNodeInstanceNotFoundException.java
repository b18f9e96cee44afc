// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import org.telnevio.engine.exception.NotFoundException;

public class ArchivedFlowNodeInstanceNotFoundException extends NotFoundException {
    public ArchivedFlowNodeInstanceNotFoundException(String message) { super(message); }
}
