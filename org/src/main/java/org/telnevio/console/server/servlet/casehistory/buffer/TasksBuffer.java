/*
 * Pages archived user and manual task records from the engine and converts the human-task ones
 * into history entries, acting as an AbstractBuffer ordered by archive date, case id and
 * reached-state date. Each getNextBlock builds a new search for the next page. The search holds
 * optional process definition and parent case filters, a kind filter for user or manual tasks, and
 * then a parenthesised group of date-range conditions on terminal states and manual task creation.
 */
package org.telnevio.console.server.servlet.casehistory.buffer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.search.Order;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.web.rest.server.engineclient.FlowNodeEngineClient;

public class TasksBuffer extends AbstractBuffer<CaseHistoryEntry> {

    private int pageCount = 0;

    /**
     * Pages are counted in engine records before records that are not human tasks are dropped, so
     * a block can hold fewer than 400 entries.
     */
    private int engineRequestsBlockSize = 400;

    private FlowNodeEngineClient flowNodeEngineClient;

    private Date from;
    private Date to;
    private long appsId = -1;
    private long caseId = -1;

    private CaseHistoryConverter caseHistoryConverter;

    public TasksBuffer(FlowNodeEngineClient flowNodeEngineClient, CaseHistoryConverter caseHistoryConverter, Date from, Date to) {
        this.flowNodeEngineClient = flowNodeEngineClient;
        this.caseHistoryConverter = caseHistoryConverter;
        this.from = from;
        this.to = to;
    }

    @Override
    protected List<CaseHistoryEntry> getNextBlock() {
        SearchOptionsBuilder optionsBuilder = createSearchOptionsBuilder();
        List<ArchivedFlowNodeInstance> flowNodes = flowNodeEngineClient.searchArchivedFlowNodes(optionsBuilder.done());
        List<ArchivedHumanTaskInstance> humanTasks = convertToHumanTasks(flowNodes);

        return caseHistoryConverter.convertTasks(humanTasks);
    }

    /**
     * Keeps only ArchivedHumanTaskInstance results in their original order and drops other
     * archived flow node types.
     */
    private List<ArchivedHumanTaskInstance> convertToHumanTasks(List<ArchivedFlowNodeInstance> flowNodes) {
        List<ArchivedHumanTaskInstance> humanTasks = new ArrayList<ArchivedHumanTaskInstance>(flowNodes.size());
        for (ArchivedFlowNodeInstance archivedFlowNodeInstance : flowNodes) {
            if (archivedFlowNodeInstance instanceof ArchivedHumanTaskInstance) {
                humanTasks.add((ArchivedHumanTaskInstance) archivedFlowNodeInstance);
            }
        }
        return humanTasks;
    }

    private SearchOptionsBuilder createSearchOptionsBuilder() {
        // pageCount++ yields offsets 0, 400 and 800 for the first three calls with the default
        // size.
        SearchOptionsBuilder optionsBuilder = new SearchOptionsBuilder(pageCount++ * engineRequestsBlockSize, engineRequestsBlockSize);

        addFixedFilters(optionsBuilder);
        // This and joins the fixed filters to the parenthesised group, so the group's or
        // conditions cannot bypass the kind, app and case filters.
        optionsBuilder.and();
        optionsBuilder.leftParenthesis();
        addSpecificFilters(optionsBuilder);
        optionsBuilder.rightParenthesis();
        optionsBuilder.sort("archiveDate", Order.ASC);
        optionsBuilder.sort("sourceObjectId", Order.ASC);
        // reachedStateDate breaks ties between records of the same case that share an archive
        // date.
        optionsBuilder.sort("reachedStateDate", Order.ASC);

        return optionsBuilder;
    }

    /**
     * Builds the group terminal-in-range or (state 0 archived in range or terminal-in-range).
     */
    private void addSpecificFilters(SearchOptionsBuilder optionsBuilder) {
        addFilterForTerminalState(optionsBuilder);
        optionsBuilder.or();
        optionsBuilder.leftParenthesis();
        addFilterForManualTaskCreation(optionsBuilder);
        optionsBuilder.or();
        addFilterForTerminalState(optionsBuilder);
        optionsBuilder.rightParenthesis();
    }

    private void addFilterForManualTaskCreation(SearchOptionsBuilder optionsBuilder) {
        // The manual creation condition uses archiveDate, unlike the terminal condition, which
        // uses reachedStateDate.
        optionsBuilder.between("archiveDate", from.getTime(), to.getTime());
        optionsBuilder.filter("stateId", 0l);
    }

    private void addFilterForTerminalState(SearchOptionsBuilder optionsBuilder) {
        optionsBuilder.filter("terminal", true);
        // Both bounds come from from and to as epoch milliseconds.
        optionsBuilder.between("reachedStateDate", from.getTime(), to.getTime());
    }

    private void addFixedFilters(SearchOptionsBuilder optionsBuilder) {
        // Tracks whether any filter has been added yet, so the kind group gets a leading and only
        // when another filter comes before it.
        boolean isFirstFilter = true;
        if (appsId > 0) {
            optionsBuilder.filter("processDefinitionId", appsId);
            isFirstFilter = false;
        }
        if (caseId > 0) {
            // Tasks are matched to a case through parentProcessInstanceId, whereas cases use
            // sourceObjectId.
            optionsBuilder.filter("parentProcessInstanceId", caseId);
            isFirstFilter = false;
        }
        addHumanTasksFilter(optionsBuilder, isFirstFilter);
    }

    private void addHumanTasksFilter(SearchOptionsBuilder optionsBuilder, boolean isFirstFilter) {
        if (!isFirstFilter) {
            optionsBuilder.and();
        }
        optionsBuilder.leftParenthesis();
        optionsBuilder.filter("kind", "user");
        optionsBuilder.or();
        optionsBuilder.filter("kind", "manual");
        optionsBuilder.rightParenthesis();
    }

    public void setEngineRequestsBlockSize(int engineRequestsBlockSize) {
        this.engineRequestsBlockSize = engineRequestsBlockSize;
    }

    public void setAppId(long appsId) {
        this.appsId = appsId;
    }

    public void setCaseId(long caseId) {
        this.caseId = caseId;
    }
}
