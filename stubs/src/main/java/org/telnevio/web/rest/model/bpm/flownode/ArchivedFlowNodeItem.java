// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.flownode;

import java.util.Date;

public class ArchivedFlowNodeItem extends FlowNodeItem {

    public void setArchivedDate(Date date) { setAttribute("archivedDate", date); }
    public void setSourceObjectId(Long id) { setAttribute("sourceObjectId", id); }
}
