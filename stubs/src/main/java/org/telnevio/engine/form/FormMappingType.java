// Stand-in for the process engine.
package org.telnevio.engine.form;

public enum FormMappingType {
    PROCESS_START, PROCESS_OVERVIEW, TASK
}
