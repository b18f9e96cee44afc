// Stand-in for the process engine.
package org.telnevio.engine.bpm.flownode;

public enum TaskPriority {
    HIGHEST, ABOVE_NORMAL, NORMAL, UNDER_NORMAL, LOWEST
}
