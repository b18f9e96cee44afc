// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import org.telnevio.engine.exception.NotFoundException;

public class FlowNodeInstanceNotFoundException extends NotFoundException {
    public FlowNodeInstanceNotFoundException(String message) { super(message); }
}
