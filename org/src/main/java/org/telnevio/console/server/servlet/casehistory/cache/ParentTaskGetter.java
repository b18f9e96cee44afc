/*
 * Resolves a task id to a ParentTask by asking the engine for the live human task first and, if
 * that is not found, searching the archived human tasks. In both paths the task's assignee id is
 * turned into a User through the injected user getter, which can be a Cache so that a repeated
 * assignee costs one lookup.
 */
package org.telnevio.console.server.servlet.casehistory.cache;

import java.util.List;

import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.identity.User;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.web.rest.server.engineclient.HumanTaskEngineClient;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;

public class ParentTaskGetter implements Getter<Long, ParentTask>{

    private HumanTaskEngineClient humanTaskEngineClient;

    private Getter<Long,User> userGetter;

    public ParentTaskGetter(HumanTaskEngineClient humanTaskEngineClient, Getter<Long, User> userGetter) {
        this.humanTaskEngineClient = humanTaskEngineClient;
        this.userGetter = userGetter;
    }

    /**
     * Returns null when neither a live nor an archived task is found for the id.
     */
    public ParentTask get(Long taskId) {
        ParentTask parent = getParent(taskId);
        if(parent == null){
            return getArchivedParent(taskId);
        }else{
            return parent;
        }
    }

    /**
     * A not-found error from the client means the task is not live, so this returns null and get
     * falls back to the archive.
     */
    private ParentTask getParent(Long taskId) {
        try {
            HumanTaskInstance task = humanTaskEngineClient.getHumanTaskInstance(taskId);
            return new ParentTask(task.getDisplayName(),userGetter.get(task.getAssigneeId()));
        } catch (APIItemNotFoundException e) {
            return null;
        }
    }

    private ParentTask getArchivedParent(Long taskId) {
        // Only the first match is needed, so the search asks for one result starting at index 0;
        // the filters select the archived record whose source id is this task id and which is
        // flagged terminal.
        final SearchOptionsBuilder builder = new SearchOptionsBuilder(0, 1);
        builder.filter("sourceObjectId", taskId);
        builder.filter("terminal", true);

        List<ArchivedHumanTaskInstance> tasks = humanTaskEngineClient.searchArchivedHumanTasks(builder.done());
        if(tasks.isEmpty()){
            return null;
        }else{
            return new ParentTask(tasks.get(0).getDisplayName(),userGetter.get(tasks.get(0).getAssigneeId()));
        }
    }
}
