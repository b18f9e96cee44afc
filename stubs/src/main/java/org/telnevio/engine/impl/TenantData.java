// Stand-in for the process engine.
package org.telnevio.engine.impl;

import org.telnevio.engine.theme.*;
import org.telnevio.engine.profile.*;
import org.telnevio.engine.page.*;
import org.telnevio.engine.bpm.process.*;
import org.telnevio.engine.bpm.flownode.*;
import java.util.concurrent.*;
import java.util.Map;
import org.telnevio.engine.bpm.connector.ConnectorInstanceWithFailureInfo;
import org.telnevio.engine.business.application.Application;
import org.telnevio.engine.command.CommandDescriptor;
import org.telnevio.engine.identity.User;
import org.telnevio.engine.tenant.TenantResource;
import com.telnevio.engine.log.Log;
import com.telnevio.engine.reporting.Report;

public class TenantData {
    public CopyOnWriteArrayList<User> users = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ProcessDeploymentInfo> processes = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ProcessInstance> cases = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ArchivedProcessInstance> archivedCases = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<FlowNodeInstance> flowNodes = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ArchivedFlowNodeInstance> archivedFlowNodes = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ConnectorInstanceWithFailureInfo> connectorInstances = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Log> logs = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Page> pages = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<PageMapping> pageMappings = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Application> applications = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<CommandDescriptor> commands = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Profile> profiles = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<ProfileEntry> profileEntries = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<String> bdmObjects = new CopyOnWriteArrayList<>();
    public transient CopyOnWriteArrayList<Report> reports = new CopyOnWriteArrayList<>();
    public transient Map<Long, byte[]> reportContents = new ConcurrentHashMap<>();
    public transient Map<ThemeType, Theme> themes = new ConcurrentHashMap<>();
    public transient Map<ThemeType, Theme> defaultThemes = new ConcurrentHashMap<>();
    public transient volatile byte[] bdmAccessControl;
    public transient volatile TenantResource bdmResource = TenantResource.NONE;
    public transient volatile String technicalUser;
    public transient volatile String technicalPassword;

    void link() {
        for (ProcessDeploymentInfo process : processes) {
            Map<String, Object> owner = EngineState.map("processDefinitionId", process.getId());
            process.getFormMappings().forEach(mapping -> EngineState.update(mapping, owner));
            process.getSupervisors().forEach(supervisor -> EngineState.update(supervisor, owner));
        }
        cases.forEach(this::label);
        archivedCases.forEach(this::label);
    }

    public void label(AbstractProcessInstance instance) {
        ProcessDeploymentInfo process = EngineState.find(processes, p -> p.getId() == instance.getProcessDefinitionId());
        if (process != null) instance.setStringIndexLabels(process.getStringIndexLabels());
    }
}
