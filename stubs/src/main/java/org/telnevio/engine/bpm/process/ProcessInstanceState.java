// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

public enum ProcessInstanceState {
    INITIALIZING(0), STARTED(1), SUSPENDED(2), CANCELLED(3), ABORTED(4), COMPLETING(5), COMPLETED(6), ERROR(7), ABORTING(11);

    private final int id;
    ProcessInstanceState(int id) { this.id = id; }
    public int getId() { return id; }
}
