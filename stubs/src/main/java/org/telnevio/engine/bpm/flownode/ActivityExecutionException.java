// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

import org.telnevio.engine.exception.BonitaException;

public class ActivityExecutionException extends BonitaException {
    public ActivityExecutionException(String message) { super(message); }
}
