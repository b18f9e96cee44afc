// Stand-in for the process engine.
package org.telnevio.engine.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.telnevio.engine.bpm.connector.ConnectorInstanceWithFailureInfo;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.FlowNodeInstance;
import org.telnevio.engine.bpm.process.AbstractProcessInstance;
import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.bpm.process.ProcessDeploymentInfo;
import org.telnevio.engine.bpm.process.ProcessInstance;
import org.telnevio.engine.business.application.Application;
import org.telnevio.engine.command.CommandDescriptor;
import org.telnevio.engine.identity.User;
import org.telnevio.engine.page.Page;
import org.telnevio.engine.page.PageMapping;
import org.telnevio.engine.profile.Profile;
import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.engine.tenant.TenantResource;
import org.telnevio.engine.theme.Theme;
import org.telnevio.engine.theme.ThemeType;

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
        for (final ProcessDeploymentInfo process : processes) {
            final Map<String, Object> owner = EngineState.map("processDefinitionId", process.getId());
            process.getFormMappings().forEach(mapping -> EngineState.update(mapping, owner));
            process.getSupervisors().forEach(supervisor -> EngineState.update(supervisor, owner));
        }
        cases.forEach(this::label);
        archivedCases.forEach(this::label);
    }

    public void label(final AbstractProcessInstance instance) {
        final ProcessDeploymentInfo process = EngineState.find(processes, p -> p.getId() == instance.getProcessDefinitionId());
        if (process != null) {
            instance.setStringIndexLabels(process.getStringIndexLabels());
        }
    }
}
