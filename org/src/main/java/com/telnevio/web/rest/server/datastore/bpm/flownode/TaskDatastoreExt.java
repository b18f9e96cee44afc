/*
 * Adds a "replay" state to the task datastore's state update, which asks the engine to replay the
 * activity through a ProcessAPI looked up for this datastore's session; every other state goes to
 * the parent's update. Engine and lookup failures surface as APIException.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.engine.api.ProcessAPI;
import com.telnevio.engine.api.TenantAPIAccessor;

import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.TaskItem;
import org.telnevio.web.rest.server.datastore.bpm.flownode.TaskDatastore;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.data.APIID;

public class TaskDatastoreExt extends TaskDatastore {

    public TaskDatastoreExt(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected void updateState(final TaskItem item, final String state, final String userExecutedById) {
        // The literal comes first so a null state goes to the parent's update instead of throwing
        // here.
        if ("replay".equals(state)) {
            replayActivity(item.getId());
        } else {
            super.updateState(item, state, userExecutedById);
        }
    }

    private void replayActivity(final APIID id) {
        try {
            // The item's APIID is turned into the engine's long activity id.
            getProcessAPIExt().replayActivity(id.toLong());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }


    /**
     * Final so subclasses cannot replace the ProcessAPI used for replay. Lookup failures become
     * APIException.
     */
    public final ProcessAPI getProcessAPIExt() {
        try {
            return TenantAPIAccessor.getProcessAPI(getEngineSession());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
