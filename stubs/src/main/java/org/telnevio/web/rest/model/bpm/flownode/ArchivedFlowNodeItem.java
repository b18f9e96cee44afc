// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.flownode;

import java.util.Date;

public class ArchivedFlowNodeItem extends FlowNodeItem {

    public static final String ATTRIBUTE_ARCHIVED_DATE = "archivedDate";
    public static final String ATTRIBUTE_SOURCE_OBJECT_ID = "sourceObjectId";

    public void setArchivedDate(final Date date) {
        setAttribute(ATTRIBUTE_ARCHIVED_DATE, date);
    }

    public void setSourceObjectId(final Long id) {
        setAttribute(ATTRIBUTE_SOURCE_OBJECT_ID, id);
    }
}
