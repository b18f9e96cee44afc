// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.search.*;
import org.telnevio.engine.impl.*;
import org.telnevio.engine.form.*;
import org.telnevio.engine.expression.*;
import org.telnevio.engine.exception.*;
import org.telnevio.engine.bpm.process.*;
import org.telnevio.engine.bpm.flownode.*;
import org.telnevio.engine.bpm.connector.*;
import java.util.*;
import static org.telnevio.engine.impl.EngineState.*;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import org.telnevio.engine.bpm.parameter.ParameterInstance;
import org.telnevio.engine.bpm.supervisor.ProcessSupervisor;
import org.telnevio.engine.session.APISession;
import com.telnevio.engine.bpm.flownode.ManualTaskCreator;

public class ProcessAPI extends EngineApi {
    public ProcessAPI(APISession session) { super(session); }

    private ProcessDeploymentInfo process(long id) { return find(t().processes, p -> p.getId() == id); }

    public ProcessDeploymentInfo getProcessDeploymentInfo(long id) throws ProcessDefinitionNotFoundException {
        return found(t().processes, p -> p.getId() == id, () -> new ProcessDefinitionNotFoundException("Process definition " + id + " not found"));
    }

    public Map<String, byte[]> getProcessResources(long processDefinitionId, String filenamesPattern) {
        ProcessDeploymentInfo process = process(processDefinitionId);
        if (process == null) throw new RetrieveException("Process definition " + processDefinitionId + " not found");
        Map<String, byte[]> resources = new HashMap<>();
        process.getResources().forEach((name, content) -> {
            if (name.matches(filenamesPattern)) resources.put(name, content.getBytes(StandardCharsets.UTF_8));
        });
        return resources;
    }

    public SearchResult<ProcessDeploymentInfo> searchProcessDeploymentInfos(SearchOptions options) { return options.apply(t().processes); }
    public SearchResult<ProcessInstance> searchProcessInstances(SearchOptions options) { return options.apply(t().cases); }

    public ProcessInstance getProcessInstance(long id) throws ProcessInstanceNotFoundException {
        return found(t().cases, c -> c.getId() == id, () -> new ProcessInstanceNotFoundException("Process instance " + id + " not found"));
    }

    public SearchResult<ArchivedProcessInstance> searchArchivedProcessInstances(SearchOptions options) {
        List<String> terminal = Arrays.asList("completed", "cancelled", "aborted");
        return options.apply(only(t().archivedCases, ArchivedProcessInstance.class, c -> terminal.contains(c.getState())));
    }

    public SearchResult<ArchivedProcessInstance> searchArchivedProcessInstancesInAllStates(SearchOptions options) { return options.apply(t().archivedCases); }

    public ArchivedProcessInstance getArchivedProcessInstance(long id) throws ArchivedProcessInstanceNotFoundException {
        return found(t().archivedCases, c -> c.getId() == id,
                () -> new ArchivedProcessInstanceNotFoundException("Archived process instance " + id + " not found"));
    }

    public SearchResult<FlowNodeInstance> searchFlowNodeInstances(SearchOptions options) { return options.apply(t().flowNodes); }

    public SearchResult<FlowNodeInstance> searchFlowNodeInstancesSupervisedBy(long userId, SearchOptions options) {
        TenantData t = t();
        return options.apply(only(t.flowNodes, FlowNodeInstance.class, n -> t.processes.stream()
                .anyMatch(p -> p.getId() == n.getProcessDefinitionId() && p.getSupervisors().stream().anyMatch(s -> s.getUserId() == userId))));
    }

    public FlowNodeInstance getFlowNodeInstance(long id) throws FlowNodeInstanceNotFoundException {
        return found(t().flowNodes, n -> n.getId() == id, () -> new FlowNodeInstanceNotFoundException("Flow node instance " + id + " not found"));
    }

    public SearchResult<? extends HumanTaskInstance> searchHumanTaskInstances(SearchOptions options) {
        return options.apply(only(t().flowNodes, HumanTaskInstance.class, n -> true));
    }

    public HumanTaskInstance getHumanTaskInstance(long id) throws ActivityInstanceNotFoundException {
        return (HumanTaskInstance) found(t().flowNodes, n -> n.getId() == id && n instanceof HumanTaskInstance,
                () -> new ActivityInstanceNotFoundException("Human task " + id + " not found"));
    }

    public SearchResult<ArchivedFlowNodeInstance> searchArchivedFlowNodeInstances(SearchOptions options) { return options.apply(t().archivedFlowNodes); }

    public ArchivedFlowNodeInstance getArchivedFlowNodeInstance(long id) throws ArchivedFlowNodeInstanceNotFoundException {
        return found(t().archivedFlowNodes, n -> n.getId() == id,
                () -> new ArchivedFlowNodeInstanceNotFoundException("Archived flow node instance " + id + " not found"));
    }

    public SearchResult<ArchivedHumanTaskInstance> searchArchivedHumanTasks(SearchOptions options) {
        return options.apply(only(t().archivedFlowNodes, ArchivedHumanTaskInstance.class, n -> true));
    }

    private FlowNodeInstance failedActivity(long id, boolean replay) throws ActivityInstanceNotFoundException, ActivityExecutionException {
        FlowNodeInstance node = found(t().flowNodes, n -> n.getId() == id && n instanceof ActivityInstance,
                () -> new ActivityInstanceNotFoundException("Activity " + id + " not found"));
        if (!"failed".equals(node.getState())) throw new ActivityExecutionException("Activity " + id + " is " + node.getState() + ", not failed");
        List<ConnectorInstanceWithFailureInfo> failed = only(t().connectorInstances, ConnectorInstanceWithFailureInfo.class,
                c -> c.getContainerId() == id && "flowNode".equals(c.getContainerType()) && "FAILED".equals(c.getState()));
        if (replay && !failed.isEmpty()) {
            throw new ActivityExecutionException("Activity " + id + " still has failed connectors: reset them before replaying it");
        }
        failed.forEach(c -> c.setState("TO_BE_EXECUTED"));
        node.setState(node instanceof HumanTaskInstance ? "ready" : "executing");
        return node;
    }

    public void retryTask(long activityInstanceId) throws ActivityInstanceNotFoundException, ActivityExecutionException {
        failedActivity(activityInstanceId, false);
    }

    public void replayActivity(long activityInstanceId) throws ActivityInstanceNotFoundException, ActivityExecutionException {
        failedActivity(activityInstanceId, true);
    }

    public void setActivityStateByName(long activityInstanceId, String state) throws UpdateException {
        FlowNodeInstance node = find(t().flowNodes, n -> n.getId() == activityInstanceId && n instanceof ActivityInstance);
        if (node == null || !FlowNodeBase.STATES.contains(state)) throw new UpdateException("Cannot set activity " + activityInstanceId + " to state " + state);
        node.setState(state);
    }

    public void assignUserTask(long userTaskId, long userId) throws UpdateException {
        FlowNodeInstance task = find(t().flowNodes, n -> n.getId() == userTaskId && n instanceof HumanTaskInstance);
        if (task == null || userId > 0 && find(t().users, u -> u.getId() == userId) == null) {
            throw new UpdateException("Cannot assign task " + userTaskId + " to user " + userId);
        }
        task.setAssigneeId(userId);
    }

    public ManualTaskInstance addManualUserTask(ManualTaskCreator creator) throws CreationException {
        TenantData t = t();
        Map<String, Serializable> fields = creator.getFields();
        Object parentId = fields.get("parentContainerId");
        FlowNodeInstance parent = find(t.flowNodes, n -> parentId.equals(n.getId()) && n instanceof HumanTaskInstance);
        if (parent == null) throw new CreationException("Parent task " + parentId + " not found");
        if (blank(fields.get("name"))) throw new CreationException("A manual task needs a name");
        long id = nextId();
        Map<String, Object> merged = map("id", id, "type", FlowNodeType.MANUAL_TASK, "displayName", fields.get("name"), "priority", TaskPriority.NORMAL,
                "rootContainerId", parent.getRootContainerId(), "processDefinitionId", parent.getProcessDefinitionId(),
                "parentProcessInstanceId", parent.getParentProcessInstanceId(), "executedBy", userId(), "reachedStateDate", new Date(),
                "lastUpdateDate", new Date());
        fields.forEach((key, value) -> {
            if (value != null) merged.put(key, value);
        });
        ManualTaskInstance task = make(ManualTaskInstance.class, merged, "state", "ready");
        t.archivedFlowNodes.add(make(ArchivedManualTaskInstance.class, merged, "state", "initializing", "id", nextId(), "sourceObjectId", id,
                "archiveDate", new Date()));
        t.flowNodes.add(task);
        return task;
    }

    public SearchResult<ConnectorInstance> searchConnectorInstances(SearchOptions options) { return options.apply(t().connectorInstances); }

    public ConnectorInstanceWithFailureInfo getConnectorInstanceWithFailureInformation(long id) throws ConnectorInstanceNotFoundException {
        return found(t().connectorInstances, c -> c.getId() == id, () -> new ConnectorInstanceNotFoundException("Connector instance " + id + " not found"));
    }

    public void setConnectorInstanceState(long id, ConnectorStateReset state) throws ConnectorInstanceNotFoundException {
        getConnectorInstanceWithFailureInformation(id).setState(state == ConnectorStateReset.SKIPPED ? "SKIPPED" : "TO_BE_EXECUTED");
    }

    public SearchResult<ProcessSupervisor> searchProcessSupervisors(SearchOptions options) {
        List<ProcessSupervisor> supervisors = new ArrayList<>();
        t().processes.forEach(p -> supervisors.addAll(p.getSupervisors()));
        return options.apply(supervisors);
    }

    public List<ConnectorImplementationDescriptor> getConnectorImplementations(long processDefinitionId) {
        ProcessDeploymentInfo process = process(processDefinitionId);
        return process == null ? Collections.emptyList() : process.getConnectors();
    }

    public List<ParameterInstance> getParameterInstances(long processDefinitionId) {
        ProcessDeploymentInfo process = process(processDefinitionId);
        return process == null ? Collections.emptyList() : process.getParameters();
    }

    public FormMapping getFormMapping(long id) throws FormMappingNotFoundException {
        for (ProcessDeploymentInfo process : t().processes) {
            FormMapping mapping = find(process.getFormMappings(), m -> m.getId() == id);
            if (mapping != null) return mapping;
        }
        throw new FormMappingNotFoundException("Form mapping " + id + " not found");
    }

    public FormMapping updateFormMapping(long id, String url, Long pageId) throws FormMappingNotFoundException {
        FormMapping mapping = getFormMapping(id);
        update(mapping, map("url", url, "pageId", url == null ? pageId : null, "target",
                url != null ? FormMappingTarget.URL : pageId != null ? FormMappingTarget.INTERNAL : FormMappingTarget.NONE, "lastUpdateDate", new Date(),
                "lastUpdatedBy", userId()));
        return mapping;
    }

    public Serializable evaluateExpressionOnProcessDefinition(long processDefinitionId, long expressionId)
            throws NotFoundException, ExpressionEvaluationException {
        ProcessDeploymentInfo process = getProcessDeploymentInfo(processDefinitionId);
        Expression expression = found(process.getExpressions(), e -> e.getId() == expressionId,
                () -> new NotFoundException("Expression " + expressionId + " not found in process " + processDefinitionId));
        String type = expression.getExpressionType();
        if (!"TYPE_CONSTANT".equals(type) && !"TYPE_PARAMETER".equals(type)) throw new ExpressionEvaluationException("Unsupported expression type " + type);
        Object value = "TYPE_CONSTANT".equals(type) ? expression.getContent() : found(process.getParameters(), p -> p.getName().equals(expression.getContent()),
                () -> new ExpressionEvaluationException("No parameter named " + expression.getContent())).getValue();
        try {
            return (Serializable) convert(value, Class.forName(expression.getReturnType()));
        } catch (ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
            throw new ExpressionEvaluationException("Cannot evaluate expression " + expression.getName() + " as " + expression.getReturnType() + ": "
                    + e.getMessage());
        }
    }

    public ProcessInstance startProcessWithInputs(long processDefinitionId, Map<String, Serializable> inputs) throws ProcessDefinitionNotFoundException {
        TenantData t = t();
        ProcessDeploymentInfo process = getProcessDeploymentInfo(processDefinitionId);
        long id = nextId();
        Map<String, Object> fields = map("name", process.getName(), "description", process.getDescription(), "processDefinitionId", processDefinitionId,
                "startDate", new Date(), "lastUpdate", new Date(), "startedBy", userId(), "rootProcessInstanceId", id);
        List<String> labels = process.getStringIndexLabels();
        for (int i = 0; labels != null && i < labels.size() && i < 5; i++) {
            Serializable input = inputs.get(labels.get(i));
            if (input != null) fields.put("stringIndex" + (i + 1), String.valueOf(input));
        }
        ProcessInstance instance = make(ProcessInstance.class, fields, "id", id, "state", "started");
        ArchivedProcessInstance initializing = make(ArchivedProcessInstance.class, fields, "id", nextId(), "sourceObjectId", id, "state", "initializing",
                "archiveDate", new Date());
        t.label(instance);
        t.label(initializing);
        t.cases.add(instance);
        t.archivedCases.add(initializing);
        return instance;
    }
}
