/*
 * Case datastore that hands each engine-to-console conversion to a swappable converter instead of
 * the inherited one. The public constructor builds a default converter. A package-level
 * constructor or the setter can inject another, for example one producing extended items.
 */
package com.telnevio.web.rest.server.datastore.bpm.cases;

import org.telnevio.engine.bpm.process.ProcessInstance;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.cases.CaseItem;
import org.telnevio.web.rest.server.datastore.bpm.cases.CaseDatastore;

public class CaseDatastoreExt extends CaseDatastore {

    /**
     * Read on every conversion, so replacing it changes how items from later calls are built.
     */
    public CaseItemConverterExt caseItemConverterExt;

    public CaseDatastoreExt(final APISession engineSession) {
        super(engineSession);
        caseItemConverterExt = new CaseItemConverterExt();
    }

    CaseDatastoreExt(final APISession engineSession, CaseItemConverterExt caseItemConverterExt) {
        super(engineSession);
        this.caseItemConverterExt = caseItemConverterExt;
    }

    public CaseItemConverterExt getCaseItemConverterExt() {
        return caseItemConverterExt;
    }

    public void setCaseItemConverterExt(CaseItemConverterExt caseItemConverterExt) {
        this.caseItemConverterExt = caseItemConverterExt;
    }

    @Override
    protected CaseItem convertEngineToConsoleItem(final ProcessInstance item) {
        // Returns whatever item type the current converter builds; with the default converter that
        // is an item carrying search-index data.
        return caseItemConverterExt.convert(item);
    }
}
