// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.cases;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.item.IItem;
import org.telnevio.web.toolkit.client.data.item.Item;

public class CaseItem extends Item {

    public static final String ATTRIBUTE_PROCESS_ID = "processDefinitionId";
    public static final String ATTRIBUTE_ROOT_CASE_ID = "rootCaseId";
    public static final String ATTRIBUTE_STATE = "state";
    public static final String ATTRIBUTE_START_DATE = "start";
    public static final String ATTRIBUTE_END_DATE = "end_date";
    public static final String ATTRIBUTE_STARTED_BY_USER_ID = "started_by";
    public static final String ATTRIBUTE_STARTED_BY_SUBSTITUTE_USER_ID = "startedBySubstitute";
    public static final String ATTRIBUTE_LAST_UPDATE_DATE = "last_update_date";

    public CaseItem() {
    }

    public CaseItem(final IItem item) {
        super(item);
    }

    public void setProcessId(final Long id) {
        setAttribute(ATTRIBUTE_PROCESS_ID, id);
    }

    public void setRootCaseId(final Long id) {
        setAttribute(ATTRIBUTE_ROOT_CASE_ID, id);
    }

    public void setState(final Object state) {
        setAttribute(ATTRIBUTE_STATE, state);
    }

    public void setStartDate(final Date date) {
        setAttribute(ATTRIBUTE_START_DATE, date);
    }

    public void setEndDate(final Date date) {
        setAttribute(ATTRIBUTE_END_DATE, date);
    }

    public void setStartedByUserId(final Long id) {
        setAttribute(ATTRIBUTE_STARTED_BY_USER_ID, id);
    }

    public void setStartedBySubstituteUserId(final Long id) {
        setAttribute(ATTRIBUTE_STARTED_BY_SUBSTITUTE_USER_ID, id);
    }

    public void setLastUpdateDate(final Date date) {
        setAttribute(ATTRIBUTE_LAST_UPDATE_DATE, date);
    }
}
