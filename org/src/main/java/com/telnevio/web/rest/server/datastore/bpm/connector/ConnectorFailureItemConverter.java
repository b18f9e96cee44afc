/*
 * Maps an engine connector instance's failure details into a console item holding the connector
 * instance id, stack trace and exception message.
 */
package com.telnevio.web.rest.server.datastore.bpm.connector;

import com.telnevio.web.rest.model.bpm.connector.ConnectorFailureItem;

import org.telnevio.engine.bpm.connector.ConnectorInstanceWithFailureInfo;
import org.telnevio.web.rest.server.datastore.converter.ItemConverter;

public class ConnectorFailureItemConverter extends ItemConverter<ConnectorFailureItem, ConnectorInstanceWithFailureInfo> {

    @Override
    public ConnectorFailureItem convert(ConnectorInstanceWithFailureInfo engineItem) {
        // Rejects a missing engine item up front rather than returning an empty item.
        if (engineItem == null) {
            throw new IllegalArgumentException("Engine item must not be null");
        }
        ConnectorFailureItem item = new ConnectorFailureItem();
        item.setConnectorInstanceId(engineItem.getId());
        item.setStackTrace(engineItem.getStackTrace());
        item.setMessage(engineItem.getExceptionMessage());
        return item;
    }
}
