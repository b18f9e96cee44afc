// Stand-in for the process engine.
package org.telnevio.engine.api;

import static org.telnevio.engine.impl.EngineState.make;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.telnevio.engine.bpm.connector.ConnectorImplementationDescriptor;
import org.telnevio.engine.bpm.connector.ConnectorInstance;
import org.telnevio.engine.bpm.connector.ConnectorInstanceNotFoundException;
import org.telnevio.engine.bpm.connector.ConnectorInstanceWithFailureInfo;
import org.telnevio.engine.bpm.connector.ConnectorStateReset;
import org.telnevio.engine.bpm.flownode.ActivityExecutionException;
import org.telnevio.engine.bpm.flownode.ActivityInstance;
import org.telnevio.engine.bpm.flownode.ActivityInstanceNotFoundException;
import org.telnevio.engine.bpm.flownode.ArchivedActivityInstance;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstanceNotFoundException;
import org.telnevio.engine.bpm.flownode.ArchivedHumanTaskInstance;
import org.telnevio.engine.bpm.flownode.ArchivedManualTaskInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeBase;
import org.telnevio.engine.bpm.flownode.FlowNodeInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeInstanceNotFoundException;
import org.telnevio.engine.bpm.flownode.FlowNodeType;
import org.telnevio.engine.bpm.flownode.HumanTaskInstance;
import org.telnevio.engine.bpm.flownode.ManualTaskInstance;
import org.telnevio.engine.bpm.flownode.TaskPriority;
import org.telnevio.engine.bpm.parameter.ParameterInstance;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ArchivedProcessInstanceNotFoundException;
import org.telnevio.engine.bpm.process.ProcessDefinitionNotFoundException;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.bpm.process.ProcessInstance;
import org.telnevio.engine.bpm.process.ProcessInstanceNotFoundException;
import org.telnevio.engine.bpm.supervisor.ProcessSupervisor;
import org.telnevio.engine.exception.CreationException;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.exception.RetrieveException;
import org.telnevio.engine.exception.UpdateException;
import org.telnevio.engine.expression.Expression;
import org.telnevio.engine.expression.ExpressionEvaluationException;
import org.telnevio.engine.form.FormMapping;
import org.telnevio.engine.form.FormMappingNotFoundException;
import org.telnevio.engine.form.FormMappingTarget;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.impl.TenantData;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;

import com.telnevio.engine.bpm.flownode.ManualTaskCreator;

public class ProcessAPI extends EngineApi {

    private static final List<String> TERMINAL_CASE_STATES = Arrays.asList("completed", "cancelled", "aborted");

    public ProcessAPI(final APISession session) {
        super(session);
    }

    private ProcessDeploymentInfo process(final long id) throws ProcessDefinitionNotFoundException {
        return found(t().processes, p -> p.getId() == id, () -> new ProcessDefinitionNotFoundException("Process definition " + id + " not found"));
    }

    public Map<String, byte[]> getProcessResources(final long processDefinitionId, final String filenamesPattern) {
        final ProcessDeploymentInfo process = EngineState.find(t().processes, p -> p.getId() == processDefinitionId);
        if (process == null) {
            throw new RetrieveException("Process definition " + processDefinitionId + " not found");
        }
        final Map<String, byte[]> resources = new HashMap<>();
        process.getResources().forEach((name, content) -> {
            if (name.matches(filenamesPattern)) {
                resources.put(name, content.getBytes(StandardCharsets.UTF_8));
            }
        });
        return resources;
    }

    public ProcessDeploymentInfo getProcessDeploymentInfo(final long processDefinitionId) throws ProcessDefinitionNotFoundException {
        return process(processDefinitionId);
    }

    public SearchResult<ProcessDeploymentInfo> searchProcessDeploymentInfos(final SearchOptions options) {
        return options.apply(t().processes);
    }

    public SearchResult<ProcessInstance> searchProcessInstances(final SearchOptions options) {
        return options.apply(t().cases);
    }

    public ProcessInstance getProcessInstance(final long id) throws ProcessInstanceNotFoundException {
        return found(t().cases, c -> c.getId() == id, () -> new ProcessInstanceNotFoundException("Process instance " + id + " not found"));
    }

    public SearchResult<ArchivedProcessInstance> searchArchivedProcessInstances(final SearchOptions options) {
        return options.apply(only(t().archivedCases, ArchivedProcessInstance.class, c -> TERMINAL_CASE_STATES.contains(c.getState())));
    }

    public SearchResult<ArchivedProcessInstance> searchArchivedProcessInstancesInAllStates(final SearchOptions options) {
        return options.apply(t().archivedCases);
    }

    public ArchivedProcessInstance getArchivedProcessInstance(final long id) throws ArchivedProcessInstanceNotFoundException {
        return found(t().archivedCases, c -> c.getId() == id,
                () -> new ArchivedProcessInstanceNotFoundException("Archived process instance " + id + " not found"));
    }

    public SearchResult<FlowNodeInstance> searchFlowNodeInstances(final SearchOptions options) {
        return options.apply(t().flowNodes);
    }

    public SearchResult<FlowNodeInstance> searchFlowNodeInstancesSupervisedBy(final long userId, final SearchOptions options) {
        final Set<Long> supervised = t().processes.stream().filter(p -> p.getSupervisors().stream().anyMatch(s -> s.getUserId() == userId))
                .map(ProcessDeploymentInfo::getId).collect(Collectors.toSet());
        return options.apply(only(t().flowNodes, FlowNodeInstance.class, n -> supervised.contains(n.getProcessDefinitionId())));
    }

    public FlowNodeInstance getFlowNodeInstance(final long id) throws FlowNodeInstanceNotFoundException {
        return found(t().flowNodes, n -> n.getId() == id, () -> new FlowNodeInstanceNotFoundException("Flow node instance " + id + " not found"));
    }

    public SearchResult<? extends HumanTaskInstance> searchHumanTaskInstances(final SearchOptions options) {
        return options.apply(only(t().flowNodes, HumanTaskInstance.class, n -> true));
    }

    public HumanTaskInstance getHumanTaskInstance(final long id) throws ActivityInstanceNotFoundException {
        return (HumanTaskInstance) found(t().flowNodes, n -> n.getId() == id && n instanceof HumanTaskInstance,
                () -> new ActivityInstanceNotFoundException("Human task " + id + " not found"));
    }

    public SearchResult<ArchivedFlowNodeInstance> searchArchivedFlowNodeInstances(final SearchOptions options) {
        return options.apply(t().archivedFlowNodes);
    }

    public ArchivedFlowNodeInstance getArchivedFlowNodeInstance(final long id) throws ArchivedFlowNodeInstanceNotFoundException {
        return found(t().archivedFlowNodes, n -> n.getId() == id,
                () -> new ArchivedFlowNodeInstanceNotFoundException("Archived flow node instance " + id + " not found"));
    }

    public SearchResult<ArchivedHumanTaskInstance> searchArchivedHumanTasks(final SearchOptions options) {
        return options.apply(only(t().archivedFlowNodes, ArchivedHumanTaskInstance.class, n -> true));
    }

    public ArchivedActivityInstance getArchivedActivityInstance(final long sourceActivityInstanceId) throws ActivityInstanceNotFoundException {
        return only(t().archivedFlowNodes, ArchivedActivityInstance.class, n -> n.getSourceObjectId() == sourceActivityInstanceId).stream()
                .max(Comparator.comparing(ArchivedFlowNodeInstance::getArchiveDate, Comparator.nullsFirst(Comparator.naturalOrder())))
                .orElseThrow(() -> new ActivityInstanceNotFoundException("No archived activity for activity " + sourceActivityInstanceId));
    }

    private FlowNodeInstance failedActivity(final long id) throws ActivityInstanceNotFoundException, ActivityExecutionException {
        final FlowNodeInstance node = found(t().flowNodes, n -> n.getId() == id && n instanceof ActivityInstance,
                () -> new ActivityInstanceNotFoundException("Activity " + id + " not found"));
        if (!"failed".equals(node.getState())) {
            throw new ActivityExecutionException("Activity " + id + " is " + node.getState() + ", not failed");
        }
        return node;
    }

    private List<ConnectorInstanceWithFailureInfo> failedConnectors(final long containerId) {
        return only(t().connectorInstances, ConnectorInstanceWithFailureInfo.class,
                c -> c.getContainerId() == containerId && "flowNode".equals(c.getContainerType()) && "FAILED".equals(c.getState()));
    }

    private static void resume(final FlowNodeInstance node) {
        node.setState(node instanceof HumanTaskInstance ? "ready" : "executing");
    }

    public void retryTask(final long activityInstanceId) throws ActivityInstanceNotFoundException, ActivityExecutionException {
        final FlowNodeInstance node = failedActivity(activityInstanceId);
        failedConnectors(activityInstanceId).forEach(c -> c.setState("TO_BE_EXECUTED"));
        resume(node);
    }

    public void replayActivity(final long activityInstanceId) throws ActivityInstanceNotFoundException, ActivityExecutionException {
        final FlowNodeInstance node = failedActivity(activityInstanceId);
        if (!failedConnectors(activityInstanceId).isEmpty()) {
            throw new ActivityExecutionException("Activity " + activityInstanceId + " still has failed connectors: reset them before replaying it");
        }
        resume(node);
    }

    public void setActivityStateByName(final long activityInstanceId, final String state) throws UpdateException {
        final FlowNodeInstance node = EngineState.find(t().flowNodes, n -> n.getId() == activityInstanceId && n instanceof ActivityInstance);
        if (node == null || !FlowNodeBase.STATES.contains(state)) {
            throw new UpdateException("Cannot set activity " + activityInstanceId + " to state " + state);
        }
        node.setState(state);
    }

    public void assignUserTask(final long userTaskId, final long userId) throws UpdateException {
        final TenantData t = t();
        final FlowNodeInstance task = EngineState.find(t.flowNodes, n -> n.getId() == userTaskId && n instanceof HumanTaskInstance);
        if (task == null || userId > 0 && EngineState.find(t.users, u -> u.getId() == userId) == null) {
            throw new UpdateException("Cannot assign task " + userTaskId + " to user " + userId);
        }
        task.setAssigneeId(userId);
    }

    public ManualTaskInstance addManualUserTask(final ManualTaskCreator creator) throws CreationException {
        final TenantData t = t();
        final Map<String, Serializable> fields = creator.getFields();
        final Object parentId = fields.get("parentContainerId");
        final FlowNodeInstance parent = EngineState.find(t.flowNodes, n -> parentId.equals(n.getId()) && n instanceof HumanTaskInstance);
        if (parent == null) {
            throw new CreationException("Parent task " + parentId + " not found");
        }
        if (blank(fields.get("name"))) {
            throw new CreationException("A manual task needs a name");
        }
        final long id = nextId();
        final Object[] defaults = { "id", id, "type", FlowNodeType.MANUAL_TASK, "displayName", fields.get("name"), "priority", TaskPriority.NORMAL,
                "rootContainerId", parent.getRootContainerId(), "processDefinitionId", parent.getProcessDefinitionId(),
                "parentProcessInstanceId", parent.getParentProcessInstanceId(), "executedBy", userId(), "reachedStateDate", new Date(),
                "lastUpdateDate", new Date() };
        final ManualTaskInstance task = make(ManualTaskInstance.class, merge(defaults, fields), "state", "ready");
        t.archivedFlowNodes.add(make(ArchivedManualTaskInstance.class, merge(defaults, fields), "state", "initializing", "id", nextId(),
                "sourceObjectId", id, "archiveDate", new Date()));
        t.flowNodes.add(task);
        return task;
    }

    private static Map<String, Object> merge(final Object[] defaults, final Map<String, Serializable> fields) {
        final Map<String, Object> merged = EngineState.map(defaults);
        fields.forEach((key, value) -> {
            if (value != null) {
                merged.put(key, value);
            }
        });
        return merged;
    }

    public SearchResult<ConnectorInstance> searchConnectorInstances(final SearchOptions options) {
        return options.apply(t().connectorInstances);
    }

    public ConnectorInstanceWithFailureInfo getConnectorInstanceWithFailureInformation(final long id) throws ConnectorInstanceNotFoundException {
        return found(t().connectorInstances, c -> c.getId() == id, () -> new ConnectorInstanceNotFoundException("Connector instance " + id + " not found"));
    }

    public void setConnectorInstanceState(final long id, final ConnectorStateReset state) throws ConnectorInstanceNotFoundException {
        getConnectorInstanceWithFailureInformation(id).setState(state == ConnectorStateReset.SKIPPED ? "SKIPPED" : "TO_BE_EXECUTED");
    }

    public SearchResult<ProcessSupervisor> searchProcessSupervisors(final SearchOptions options) {
        final List<ProcessSupervisor> supervisors = new ArrayList<>();
        t().processes.forEach(p -> supervisors.addAll(p.getSupervisors()));
        return options.apply(supervisors);
    }

    public List<ConnectorImplementationDescriptor> getConnectorImplementations(final long processDefinitionId) {
        final ProcessDeploymentInfo process = EngineState.find(t().processes, p -> p.getId() == processDefinitionId);
        return process == null ? Collections.emptyList() : process.getConnectors();
    }

    public List<ParameterInstance> getParameterInstances(final long processDefinitionId) {
        final ProcessDeploymentInfo process = EngineState.find(t().processes, p -> p.getId() == processDefinitionId);
        return process == null ? Collections.emptyList() : process.getParameters();
    }

    public FormMapping getFormMapping(final long id) throws FormMappingNotFoundException {
        for (final ProcessDeploymentInfo process : t().processes) {
            final FormMapping mapping = EngineState.find(process.getFormMappings(), m -> m.getId() == id);
            if (mapping != null) {
                return mapping;
            }
        }
        throw new FormMappingNotFoundException("Form mapping " + id + " not found");
    }

    public FormMapping updateFormMapping(final long id, final String url, final Long pageId) throws FormMappingNotFoundException {
        final FormMapping mapping = getFormMapping(id);
        EngineState.update(mapping, EngineState.map("url", url, "pageId", url == null ? pageId : null, "target",
                url != null ? FormMappingTarget.URL : pageId != null ? FormMappingTarget.INTERNAL : FormMappingTarget.NONE, "lastUpdateDate", new Date(),
                "lastUpdatedBy", userId()));
        return mapping;
    }

    public Serializable evaluateExpressionOnProcessDefinition(final long processDefinitionId, final long expressionId)
            throws NotFoundException, ExpressionEvaluationException {
        final ProcessDeploymentInfo process = process(processDefinitionId);
        final Expression expression = found(process.getExpressions(), e -> e.getId() == expressionId,
                () -> new NotFoundException("Expression " + expressionId + " not found in process " + processDefinitionId));
        final Object value;
        if ("TYPE_CONSTANT".equals(expression.getExpressionType())) {
            value = expression.getContent();
        } else if ("TYPE_PARAMETER".equals(expression.getExpressionType())) {
            value = found(process.getParameters(), p -> p.getName().equals(expression.getContent()),
                    () -> new ExpressionEvaluationException("No parameter named " + expression.getContent())).getValue();
        } else {
            throw new ExpressionEvaluationException("Unsupported expression type " + expression.getExpressionType());
        }
        try {
            return (Serializable) EngineState.convert(value, Class.forName(expression.getReturnType()));
        } catch (final ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
            throw new ExpressionEvaluationException("Cannot evaluate expression " + expression.getName() + " as " + expression.getReturnType() + ": "
                    + e.getMessage());
        }
    }

    public ProcessInstance startProcessWithInputs(final long processDefinitionId, final Map<String, Serializable> inputs)
            throws ProcessDefinitionNotFoundException {
        final TenantData t = t();
        final ProcessDeploymentInfo process = process(processDefinitionId);
        final long id = nextId();
        final Object[] fields = { "name", process.getName(), "description", process.getDescription(), "processDefinitionId", processDefinitionId,
                "startDate", new Date(), "lastUpdate", new Date(), "startedBy", userId(), "rootProcessInstanceId", id };
        final ProcessInstance instance = make(ProcessInstance.class, EngineState.map(fields), "id", id, "state", "started");
        final ArchivedProcessInstance initializing = make(ArchivedProcessInstance.class, EngineState.map(fields), "id", nextId(), "sourceObjectId", id,
                "state", "initializing", "archiveDate", new Date());
        t.label(instance);
        t.label(initializing);
        t.cases.add(instance);
        t.archivedCases.add(initializing);
        return instance;
    }
}
