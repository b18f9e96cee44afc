// Stand-in for the process engine.
package org.telnevio.engine.bpm.connector;

import org.telnevio.engine.exception.NotFoundException;

public class ConnectorInstanceNotFoundException extends NotFoundException {
    public ConnectorInstanceNotFoundException(String message) { super(message); }
}
