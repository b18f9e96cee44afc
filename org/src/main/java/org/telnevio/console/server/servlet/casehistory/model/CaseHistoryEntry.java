/*
 * Holds one case history row, built from either an archived human task or an archived process
 * instance, plus its deployment info, user and substitute user. Each public constructor sets the
 * shared fields through the private one and then derives the state, action date and case id from
 * its source. Only task entries get a task name, display name and due date; these stay null for
 * process entries.
 */
package org.telnevio.console.server.servlet.casehistory.model;

import java.util.Date;

import org.telnevio.console.server.servlet.casehistory.cache.ParentTask;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.identity.User;

public class CaseHistoryEntry {

    private Date actionDate;

    private long caseId;

    /**
     * May be null; getAppName and getAppVersion then return an empty string instead of failing.
     */
    private final ProcessDeploymentInfo app;

    private final User user;

    private final User substituteUser;

    private CaseHistoryState state;

    private String taskName;

    private String taskDisplayName;

    private Date dueDate;

    private CaseHistoryEntry(final ProcessDeploymentInfo app, final User user, final User userSubstitute) {
        this.app = app;
        this.user = user;
        this.substituteUser = userSubstitute;
    }

    public CaseHistoryEntry(final ArchivedHumanTaskInstance task, final ProcessDeploymentInfo app, final User user, User userSubstitute) {
        this(app, user, userSubstitute);
        // The state must be set before the action date, because getActionDate(task) reads it to
        // choose which task date applies.
        this.state = CaseHistoryState.valueOf(task);
        this.actionDate = getActionDate(task);
        // For tasks the case id is the root container id, while process entries use the source
        // object id.
        this.caseId = task.getRootContainerId();
        this.taskName = task.getName();
        this.taskDisplayName = task.getDisplayName();
        this.dueDate = task.getExpectedEndDate();
    }

    public CaseHistoryEntry(final ArchivedProcessInstance processInstance, final ProcessDeploymentInfo app, final User user, User userSubstitute) {
        this(app, user, userSubstitute);
        this.state = CaseHistoryState.valueOf(processInstance);
        this.actionDate = processInstance.getArchiveDate();
        this.caseId = processInstance.getSourceObjectId();
    }

    public Date getActionDate() {
        return this.actionDate;
    }

    public long getCaseId() {
        return this.caseId;
    }

    public String getAppName() {
        if (this.app != null) {
            return this.app.getName();
        }
        return "";
    }

    public String getAppVersion() {
        if (this.app != null) {
            return this.app.getVersion();
        }
        return "";
    }

    public User getEmployee() {
        return this.user;
    }

    public User getSubstituteUser() {
        return this.substituteUser;
    }

    public CaseHistoryState getState() {
        return this.state;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public String getTaskDisplayName() {
        return this.taskDisplayName;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public ParentTask getParent() {
        return null;
    }

    /**
     * An entry with no action date counts as earliest. A null date on the argument is checked
     * first and gives true, so two undated entries also give true. A null date here against a
     * dated argument gives false. Otherwise it uses strict Date.after, so equal dates give false.
     */
    public boolean isAfter(final CaseHistoryEntry historyEntry) {
        if (historyEntry == null) {
            throw new IllegalArgumentException("the history entry cannot be null");
        }

        if (historyEntry.getActionDate() == null) {
            return true;
        } else if (getActionDate() == null) {
            return false;
        }

        return getActionDate().after(historyEntry.getActionDate());
    }

    /**
     * CREATED entries use the archive date; every other state uses the date the task reached its
     * state.
     */
    private Date getActionDate(final ArchivedHumanTaskInstance task) {
        if (CaseHistoryState.CREATED.equals(this.state)) {
            return task.getArchiveDate();
        } else{
            return task.getReachedStateDate();
        }
    }

}
