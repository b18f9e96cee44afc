/*
 * Holds a parent task's display name and its assignee, as built by ParentTaskGetter for the parent
 * task column.
 */
package org.telnevio.console.server.servlet.casehistory.cache;

import org.telnevio.engine.identity.User;

public class ParentTask {

    private final String name;

    private User assignee;

    public ParentTask(String name,User assignee) {
        this.name = name;
        this.assignee = assignee;
    }

    public String getName() {
        return name;
    }

    public User getAssignee() {
        return assignee;
    }
}
