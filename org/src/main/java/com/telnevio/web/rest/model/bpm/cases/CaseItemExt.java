/*
 * Adds ten string attributes to a case item: a label and a value for each of the five search
 * indexes. Each setter stores its argument under a fixed attribute name through setAttribute.
 * These names are the keys the item carries, so renaming one changes what clients receive.
 */
package com.telnevio.web.rest.model.bpm.cases;

import org.telnevio.web.rest.model.bpm.cases.CaseItem;

/**
 * Case item that also carries the five string search index labels and values of its case.
 */
public class CaseItemExt extends CaseItem {

    /**
     * Hands the given case item to the parent constructor; the search index attributes are set
     * only by the setters below.
     */
    public CaseItemExt(final CaseItem item) {
        super(item);
    }

    /**
     * A label and its value are separate attributes, tied only by the index number in their names,
     * as searchIndex1Label with searchIndex1Value.
     */
    public void setSearchIndex1Label(final String label) {
        setAttribute("searchIndex1Label", label);
    }

    public void setSearchIndex2Label(final String label) {
        setAttribute("searchIndex2Label", label);
    }

    public void setSearchIndex3Label(final String label) {
        setAttribute("searchIndex3Label", label);
    }

    public void setSearchIndex4Label(final String label) {
        setAttribute("searchIndex4Label", label);
    }

    public void setSearchIndex5Label(final String label) {
        setAttribute("searchIndex5Label", label);
    }

    public void setSearchIndex1Value(final String value) {
        setAttribute("searchIndex1Value", value);
    }

    public void setSearchIndex2Value(final String value) {
        setAttribute("searchIndex2Value", value);
    }

    public void setSearchIndex3Value(final String value) {
        setAttribute("searchIndex3Value", value);
    }

    public void setSearchIndex4Value(final String value) {
        setAttribute("searchIndex4Value", value);
    }

    public void setSearchIndex5Value(final String value) {
        setAttribute("searchIndex5Value", value);
    }
}
