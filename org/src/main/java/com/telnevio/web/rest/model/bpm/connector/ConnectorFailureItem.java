/*
 * Holds the failure details of one connector instance as three item attributes: the instance id,
 * stored as a long, and two strings. The attribute names are public constants so other code can
 * read the attributes back by the same keys.
 */
package com.telnevio.web.rest.model.bpm.connector;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Failure details of a connector instance: its id, the stack trace and the exception message.
 */
public class ConnectorFailureItem extends Item {

    /**
     * Key of the connector instance id; readers should use these constants rather than repeat the
     * literal names.
     */
    public static final String ATTRIBUTE_CONNECTOR_INSTANCE_ID = "connectorInstanceId";

    public static final String ATTRIBUTE_STACK_TRACE = "stackTrace";

    public static final String ATTRIBUTE_MESSAGE = "message";

    public void setConnectorInstanceId(final long id) {
        setAttribute(ATTRIBUTE_CONNECTOR_INSTANCE_ID, id);
    }

    public void setStackTrace(final String stackTrace) {
        setAttribute(ATTRIBUTE_STACK_TRACE, stackTrace);
    }

    public void setMessage(final String message) {
        setAttribute(ATTRIBUTE_MESSAGE, message);
    }
}
