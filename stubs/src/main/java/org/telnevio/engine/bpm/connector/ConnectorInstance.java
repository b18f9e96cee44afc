// Stand-in for the process engine.
package org.telnevio.engine.bpm.connector;

import java.io.Serializable;

public class ConnectorInstance implements Serializable {
    private long id;
    private String name;
    private String connectorId;
    private String version;
    private String activationEvent;
    private String state;
    private long containerId;
    private String containerType = "flowNode";

    public long getId() { return id; }
    public String getName() { return name; }
    public String getConnectorId() { return connectorId; }
    public String getVersion() { return version; }
    public String getActivationEvent() { return activationEvent; }
    public String getState() { return state; }
    public long getContainerId() { return containerId; }
    public String getContainerType() { return containerType; }

    public void setState(String state) { this.state = state; }
}
