/*
 * Turns archived tasks and archived cases into case history entries by looking up the process
 * definition, the executing or starting user, the substitute user and, for manual tasks, the
 * parent task through the injected getters. convertTasks and convertCases each pass an anonymous
 * Converter to the shared convert loop, which keeps input order and yields one entry per item.
 */
package org.telnevio.console.server.servlet.casehistory.buffer;

import java.util.ArrayList;
import java.util.List;

import org.telnevio.console.server.servlet.casehistory.cache.Getter;
import org.telnevio.console.server.servlet.casehistory.cache.ParentTask;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.console.server.servlet.casehistory.model.SubTaskHistoryEntry;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeType;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.identity.User;

public class CaseHistoryConverter {

    private final Getter<Long, User> userGetter;
    private final Getter<Long, User> userSubstituteGetter;
    private final Getter<Long, ProcessDeploymentInfo> appGetter;
    private final Getter<Long, ParentTask> parentTaskGetter;

    public CaseHistoryConverter(Getter<Long, User> userGetter, Getter<Long, User> userSubstituteGetter, Getter<Long, ProcessDeploymentInfo> appGetter,
            Getter<Long, ParentTask> parentTaskGetter) {
        this.userGetter = userGetter;
        this.appGetter = appGetter;
        this.userSubstituteGetter = userSubstituteGetter;
        this.parentTaskGetter = parentTaskGetter;
    }

    public List<CaseHistoryEntry> convertTasks(List<ArchivedHumanTaskInstance> tasks) {
        return convert(tasks, new Converter<ArchivedHumanTaskInstance>() {

            @Override
            public CaseHistoryEntry convert(ArchivedHumanTaskInstance item) {
                // Manual tasks become a SubTaskHistoryEntry carrying their parent task; every
                // other type becomes a plain CaseHistoryEntry built from executedBy and
                // executedBySubstitute.
                return FlowNodeType.MANUAL_TASK.equals(item.getType()) ?
                        createSubTaskEntry(item) : new CaseHistoryEntry(item,
                                appGetter.get(item.getProcessDefinitionId()),
                                userGetter.get(item.getExecutedBy()),
                                userSubstituteGetter.get(item.getExecutedBySubstitute()));
            }

        });
    }

    public List<CaseHistoryEntry> convertCases(List<ArchivedProcessInstance> cases) {
        return convert(cases, new Converter<ArchivedProcessInstance>() {

            @Override
            public CaseHistoryEntry convert(ArchivedProcessInstance item) {
                // Cases use startedBy and startedBySubstitute where tasks use executedBy and
                // executedBySubstitute.
                return new CaseHistoryEntry(item,
                        appGetter.get(item.getProcessDefinitionId()),
                        userGetter.get(item.getStartedBy()),
                        userSubstituteGetter.get(item.getStartedBySubstitute()));
            }

        });
    }

    private <T> List<CaseHistoryEntry> convert(List<T> items, Converter<T> converter) {
        // The list is presized to the input, so an empty input gives an empty list, and a null
        // input fails at items.size().
        List<CaseHistoryEntry> entries = new ArrayList<CaseHistoryEntry>(items.size());
        for (T item : items) {
            entries.add(converter.convert(item));
        }
        return entries;
    }

    private CaseHistoryEntry createSubTaskEntry(ArchivedHumanTaskInstance item) {
        // parentActivityInstanceId keys the parent task lookup, and here the substitute user is
        // passed last, unlike in the CaseHistoryEntry constructor.
        return new SubTaskHistoryEntry(item,
                appGetter.get(item.getProcessDefinitionId()),
                userGetter.get(item.getExecutedBy()),
                parentTaskGetter.get(item.getParentActivityInstanceId()),
                userSubstituteGetter.get(item.getExecutedBySubstitute()));
    }

    /**
     * This single-method strategy lets convert stay generic over the archived type.
     */
    private static interface Converter<T> {

        CaseHistoryEntry convert(T item);
    }
}
