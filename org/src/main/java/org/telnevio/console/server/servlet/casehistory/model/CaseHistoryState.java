/*
 * Maps archived tasks and archived process instances onto one set of history states, with UNKNOWN
 * for anything unmatched.
 */
package org.telnevio.console.server.servlet.casehistory.model;

import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ProcessInstanceState;

public enum CaseHistoryState {
    UNKNOWN, DONE, SKIPPED, CANCELLED, ABORTED, STARTED, ARCHIVED, CREATED;

    /**
     * Compares the task state string against fixed lowercase names with the literal as receiver,
     * so a null or unlisted state falls through to UNKNOWN.
     */
    public static CaseHistoryState valueOf(final ArchivedHumanTaskInstance item) {
        if ("completed".equals(item.getState())) {
            return DONE;
        } else if ("skipped".equals(item.getState())) {
            return SKIPPED;

        } else if ("cancelled".equals(item.getState())) {
            return CANCELLED;

        } else if ("aborted".equals(item.getState())) {
            return ABORTED;

        } else if ("initializing".equals(item.getState())) {
            return CREATED;

        }
        return UNKNOWN;
    }

    /**
     * Matches on the numeric state id: initializing gives STARTED, completed gives ARCHIVED, and
     * any other id gives UNKNOWN.
     */
    public static CaseHistoryState valueOf(final ArchivedProcessInstance item) {
        if (item.getStateId() == ProcessInstanceState.INITIALIZING.getId()) {
            return STARTED;
        } else if (item.getStateId() == ProcessInstanceState.COMPLETED.getId()) {
            return ARCHIVED;
        }
        return UNKNOWN;
    }

}
