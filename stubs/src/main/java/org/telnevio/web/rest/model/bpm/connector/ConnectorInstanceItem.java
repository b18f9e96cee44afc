// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.connector;

import org.telnevio.web.toolkit.client.data.item.Item;

public class ConnectorInstanceItem extends Item {

    public void setName(String name) { setAttribute("name", name); }
    public void setConnectorId(String connectorId) { setAttribute("connectorId", connectorId); }
    public void setVersion(String version) { setAttribute("version", version); }
    public void setState(Object state) { setAttribute("state", state); }
    public void setContainerId(Long id) { setAttribute("containerId", id); }
    public void setContainerType(String type) { setAttribute("containerType", type); }
    public void setActivationEvent(Object event) { setAttribute("activationEvent", event); }
}
