/*
 * Adds a parent task to a task history entry, returns it from getParent and uses it to choose the
 * reported employee.
 */
package org.telnevio.console.server.servlet.casehistory.model;

import org.telnevio.console.server.servlet.casehistory.cache.ParentTask;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.identity.User;

public class SubTaskHistoryEntry extends CaseHistoryEntry {

    private final ParentTask parent;

    public SubTaskHistoryEntry(final ArchivedHumanTaskInstance task, final ProcessDeploymentInfo app, final User user, final ParentTask parent, final User substituteUser) {
        super(task, app, user, substituteUser);
        this.parent = parent;
    }
    
    @Override
    public ParentTask getParent() {
        return this.parent;
    }
    
    /**
     * For a CREATED entry the employee is the parent task's assignee, not the user passed in;
     * every other state keeps that user.
     */
    @Override
    public User getEmployee() {
        if (CaseHistoryState.CREATED.equals(getState())) {
            return parent.getAssignee();
        }
        return super.getEmployee();
    }
}
