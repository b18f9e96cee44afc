// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.cases;

import org.telnevio.web.toolkit.client.data.item.*;
import java.util.Date;

public class CaseItem extends Item {

    public static final String ATTRIBUTE_PROCESS_ID = "processDefinitionId";
    public static final String ATTRIBUTE_ROOT_CASE_ID = "rootCaseId";
    public static final String ATTRIBUTE_STATE = "state";
    public static final String ATTRIBUTE_LAST_UPDATE_DATE = "last_update_date";

    public CaseItem() {
    }

    public CaseItem(IItem item) { super(item); }
    public void setProcessId(Long id) { setAttribute(ATTRIBUTE_PROCESS_ID, id); }
    public void setRootCaseId(Long id) { setAttribute(ATTRIBUTE_ROOT_CASE_ID, id); }
    public void setState(Object state) { setAttribute(ATTRIBUTE_STATE, state); }
    public void setStartDate(Date date) { setAttribute("start", date); }
    public void setEndDate(Date date) { setAttribute("end_date", date); }
    public void setStartedByUserId(Long id) { setAttribute("started_by", id); }
    public void setStartedBySubstituteUserId(Long id) { setAttribute("startedBySubstitute", id); }
    public void setLastUpdateDate(Date date) { setAttribute(ATTRIBUTE_LAST_UPDATE_DATE, date); }
}
