// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.api.bpm.flownode.archive;

import org.telnevio.web.rest.server.framework.api.*;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.server.datastore.bpm.cases.CaseDatastore;
import org.telnevio.web.rest.server.datastore.bpm.flownode.archive.ArchivedFlowNodeDatastore;
import org.telnevio.web.rest.server.framework.API;

public class APIArchivedFlowNode extends API<ArchivedFlowNodeItem> implements APIHasGet<ArchivedFlowNodeItem>, APIHasSearch<ArchivedFlowNodeItem> {

    public APIArchivedFlowNode() { addDeployer(ArchivedFlowNodeItem.ATTRIBUTE_CASE_ID, id -> getCaseDatastore().get(id)); }

    @Override
    protected Object defineDefaultDatastore() { return new ArchivedFlowNodeDatastore(getEngineSession()); }

    protected CaseDatastore getCaseDatastore() { return new CaseDatastore(getEngineSession()); }
}
