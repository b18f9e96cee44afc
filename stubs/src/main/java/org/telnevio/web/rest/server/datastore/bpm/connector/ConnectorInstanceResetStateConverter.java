// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.connector;

import org.telnevio.engine.bpm.connector.ConnectorStateReset;

public class ConnectorInstanceResetStateConverter {
    public ConnectorStateReset convert(String state) { return ConnectorStateReset.valueOf(state); }
}
