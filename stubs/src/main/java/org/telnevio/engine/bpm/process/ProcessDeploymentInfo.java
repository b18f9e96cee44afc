// Stand-in for the process engine.
package org.telnevio.engine.bpm.process;

import java.util.*;
import java.io.Serializable;
import org.telnevio.engine.bpm.connector.ConnectorImplementationDescriptor;
import org.telnevio.engine.bpm.parameter.ParameterInstance;
import org.telnevio.engine.bpm.supervisor.ProcessSupervisor;
import org.telnevio.engine.expression.Expression;
import org.telnevio.engine.form.FormMapping;

public class ProcessDeploymentInfo implements Serializable {
    private long id;
    private String name;
    private String version;
    private String displayName;
    private String description;
    private String activationState = "ENABLED";
    private long deployedBy;
    private Date deploymentDate;
    private Date lastUpdateDate;
    private Map<String, String> resources = new HashMap<>();
    private List<FormMapping> formMappings = new ArrayList<>();
    private List<Expression> expressions = new ArrayList<>();
    private List<ProcessSupervisor> supervisors = new ArrayList<>();
    private List<ConnectorImplementationDescriptor> connectors = new ArrayList<>();
    private List<ParameterInstance> parameters = new ArrayList<>();
    private List<String> stringIndexLabels = new ArrayList<>();

    public long getProcessId() { return id; }
    public long getId() { return id; }
    public String getName() { return name; }
    public String getVersion() { return version; }
    public String getDisplayName() { return displayName; }
    public String getDescription() { return description; }
    public String getActivationState() { return activationState; }
    public long getDeployedBy() { return deployedBy; }
    public Date getDeploymentDate() { return deploymentDate; }
    public Date getLastUpdateDate() { return lastUpdateDate; }
    public Map<String, String> getResources() { return resources; }
    public List<FormMapping> getFormMappings() { return formMappings; }
    public List<Expression> getExpressions() { return expressions; }
    public List<ProcessSupervisor> getSupervisors() { return supervisors; }
    public List<ConnectorImplementationDescriptor> getConnectors() { return connectors; }
    public List<ParameterInstance> getParameters() { return parameters; }
    public List<String> getStringIndexLabels() { return stringIndexLabels; }
}
