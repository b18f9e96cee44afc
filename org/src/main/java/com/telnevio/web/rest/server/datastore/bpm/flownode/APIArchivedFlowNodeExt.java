/*
 * Archived flow-node API that supplies the case datastore built with the extended case conversion.
 */
package com.telnevio.web.rest.server.datastore.bpm.flownode;

import com.telnevio.web.rest.server.datastore.bpm.cases.CaseDatastoreExt;

import org.telnevio.web.rest.server.api.bpm.flownode.archive.APIArchivedFlowNode;
import org.telnevio.web.rest.server.datastore.bpm.cases.CaseDatastore;

public class APIArchivedFlowNodeExt extends APIArchivedFlowNode {

    protected CaseDatastore getCaseDatastore() {
        // A new datastore is built on each call, bound to the current engine session.
        return new CaseDatastoreExt(getEngineSession());
    }

}
