// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.cases;

import org.telnevio.engine.bpm.process.*;
import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.datastore.converter.ItemConverter;

public class CaseItemConverter extends ItemConverter<CaseItem, ProcessInstance> {

    @Override
    public CaseItem convert(ProcessInstance processInstance) { return fill(new CaseItem(), processInstance); }

    static CaseItem fill(CaseItem item, AbstractProcessInstance instance) {
        item.setId(instance.getId());
        item.setAttribute("name", instance.getName());
        item.setProcessId(instance.getProcessDefinitionId());
        item.setRootCaseId(instance.getRootProcessInstanceId());
        item.setState(instance.getState());
        item.setStartDate(instance.getStartDate());
        item.setEndDate(instance.getEndDate());
        item.setStartedByUserId(instance.getStartedBy());
        item.setStartedBySubstituteUserId(instance.getStartedBySubstitute());
        item.setLastUpdateDate(instance.getLastUpdate());
        return item;
    }
}
