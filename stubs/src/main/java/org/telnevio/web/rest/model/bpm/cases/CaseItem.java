// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.bpm.cases;

import org.telnevio.web.toolkit.client.data.item.*;
import java.util.Date;

public class CaseItem extends Item {

    public CaseItem() {
    }

    public CaseItem(IItem item) { super(item); }
    public void setProcessId(Long id) { setAttribute("processDefinitionId", id); }
    public void setRootCaseId(Long id) { setAttribute("rootCaseId", id); }
    public void setState(Object state) { setAttribute("state", state); }
    public void setStartDate(Date date) { setAttribute("start", date); }
    public void setEndDate(Date date) { setAttribute("end_date", date); }
    public void setStartedByUserId(Long id) { setAttribute("started_by", id); }
    public void setStartedBySubstituteUserId(Long id) { setAttribute("startedBySubstitute", id); }
    public void setLastUpdateDate(Date date) { setAttribute("last_update_date", date); }
}
