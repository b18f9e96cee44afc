// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.connector;

import org.telnevio.web.toolkit.client.data.item.Item;

public class ConnectorInstanceItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_CONNECTOR_ID = "connectorId";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_STATE = "state";
    public static final String ATTRIBUTE_CONTAINER_ID = "containerId";
    public static final String ATTRIBUTE_CONTAINER_TYPE = "containerType";
    public static final String ATTRIBUTE_ACTIVATION_EVENT = "activationEvent";

    public void setName(final String name) {
        setAttribute(ATTRIBUTE_NAME, name);
    }

    public void setConnectorId(final String connectorId) {
        setAttribute(ATTRIBUTE_CONNECTOR_ID, connectorId);
    }

    public void setVersion(final String version) {
        setAttribute(ATTRIBUTE_VERSION, version);
    }

    public void setState(final Object state) {
        setAttribute(ATTRIBUTE_STATE, state);
    }

    public void setContainerId(final Long id) {
        setAttribute(ATTRIBUTE_CONTAINER_ID, id);
    }

    public void setContainerType(final String type) {
        setAttribute(ATTRIBUTE_CONTAINER_TYPE, type);
    }

    public void setActivationEvent(final Object event) {
        setAttribute(ATTRIBUTE_ACTIVATION_EVENT, event);
    }
}
