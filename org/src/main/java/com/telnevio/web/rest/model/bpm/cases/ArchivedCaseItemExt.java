package com.telnevio.web.rest.model.bpm.cases;

import org.telnevio.web.rest.model.bpm.cases.CaseItem;

/**
 * Archived case item that also carries the five string search index labels and values.
 */
public class ArchivedCaseItemExt extends CaseItemExt {

    public ArchivedCaseItemExt(final CaseItem item) {
        super(item);
    }
}
