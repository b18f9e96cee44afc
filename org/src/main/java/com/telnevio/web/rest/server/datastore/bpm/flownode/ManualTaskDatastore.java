/*
 * Concrete manual-task datastore that fixes the generic types; its static filler is used by the
 * flow-node converters.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.web.rest.model.bpm.flownode.ManualTaskItem;

import org.telnevio.engine.bpm.flownode.ManualTaskInstance;
import org.telnevio.engine.session.APISession;

public class ManualTaskDatastore extends AbstractManualTaskDatastore<ManualTaskItem, ManualTaskInstance> {

    public ManualTaskDatastore(final APISession engineSession) {
        super(engineSession);
    }


}
