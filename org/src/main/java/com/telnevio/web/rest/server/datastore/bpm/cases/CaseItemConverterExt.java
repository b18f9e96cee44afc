/*
 * Converts a live process instance into an extended case item. The parent converter fills the
 * standard fields, and the result is then wrapped. The five search-index labels and values are
 * copied from the instance onto that wrapper.
 */
package com.telnevio.web.rest.server.datastore.bpm.cases;

import com.telnevio.web.rest.model.bpm.cases.CaseItemExt;

import org.telnevio.engine.bpm.process.ProcessInstance;
import org.telnevio.web.rest.server.datastore.bpm.cases.CaseItemConverter;

public class CaseItemConverterExt extends CaseItemConverter {

    @Override
    public CaseItemExt convert(final ProcessInstance processInstance) {
        // Goes through the overridable factory below, so a subclass can supply its own item type
        // and still get the index fields set.
        final CaseItemExt caseItemExt = createCaseItemExt(processInstance);
        caseItemExt.setSearchIndex1Label(processInstance.getStringIndexLabel(1));
        caseItemExt.setSearchIndex2Label(processInstance.getStringIndexLabel(2));
        caseItemExt.setSearchIndex3Label(processInstance.getStringIndexLabel(3));
        caseItemExt.setSearchIndex4Label(processInstance.getStringIndexLabel(4));
        caseItemExt.setSearchIndex5Label(processInstance.getStringIndexLabel(5));
        // Values come from the dedicated numbered getters, while labels are looked up by index
        // number.
        caseItemExt.setSearchIndex1Value(processInstance.getStringIndex1());
        caseItemExt.setSearchIndex2Value(processInstance.getStringIndex2());
        caseItemExt.setSearchIndex3Value(processInstance.getStringIndex3());
        caseItemExt.setSearchIndex4Value(processInstance.getStringIndex4());
        caseItemExt.setSearchIndex5Value(processInstance.getStringIndex5());
        return caseItemExt;
    }

    /**
     * Wrapping the parent's result keeps the standard fields without copying each one here.
     */
    protected CaseItemExt createCaseItemExt(final ProcessInstance processInstance) {
        return new CaseItemExt(super.convert(processInstance));
    }

}
