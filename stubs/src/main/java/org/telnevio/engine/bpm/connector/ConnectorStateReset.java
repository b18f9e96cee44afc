// Stand-in for the process engine.
package org.telnevio.engine.bpm.connector;

public enum ConnectorStateReset {
    SKIPPED, TO_RE_EXECUTE
}
