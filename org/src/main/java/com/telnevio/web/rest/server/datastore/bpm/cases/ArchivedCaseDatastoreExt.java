/*
 * Turns archived process instances into extended archived case items that also carry five
 * search-index label/value pairs. The parent datastore's conversion runs first and its result is
 * wrapped. Labels and values for indexes 1 to 5 are then copied onto that wrapper, so every other
 * case field comes from the inherited conversion unchanged.
 */
package com.telnevio.web.rest.server.datastore.bpm.cases;

import com.telnevio.web.rest.model.bpm.cases.ArchivedCaseItemExt;

import org.telnevio.engine.bpm.process.ArchivedProcessInstance;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.server.datastore.bpm.cases.ArchivedCaseDatastore;

public class ArchivedCaseDatastoreExt extends ArchivedCaseDatastore {

    public ArchivedCaseDatastoreExt(final APISession engineSession) {
        super(engineSession);
    }

    @Override
    protected ArchivedCaseItemExt convertEngineToConsoleItem(final ArchivedProcessInstance archivedProcessInstance) {
        // The base item already holds all standard archived-case fields, so only the search-index
        // data is added below.
        final ArchivedCaseItemExt archivedCaseItemExt = new ArchivedCaseItemExt(super.convertEngineToConsoleItem(archivedProcessInstance));

        archivedCaseItemExt.setSearchIndex1Label(archivedProcessInstance.getStringIndexLabel(1));
        archivedCaseItemExt.setSearchIndex2Label(archivedProcessInstance.getStringIndexLabel(2));
        archivedCaseItemExt.setSearchIndex3Label(archivedProcessInstance.getStringIndexLabel(3));
        archivedCaseItemExt.setSearchIndex4Label(archivedProcessInstance.getStringIndexLabel(4));
        archivedCaseItemExt.setSearchIndex5Label(archivedProcessInstance.getStringIndexLabel(5));

        // Values are read by passing the index number, so slot 3 here always pairs with label 3
        // above.
        archivedCaseItemExt.setSearchIndex1Value(archivedProcessInstance.getStringIndexValue(1));
        archivedCaseItemExt.setSearchIndex2Value(archivedProcessInstance.getStringIndexValue(2));
        archivedCaseItemExt.setSearchIndex3Value(archivedProcessInstance.getStringIndexValue(3));
        archivedCaseItemExt.setSearchIndex4Value(archivedProcessInstance.getStringIndexValue(4));
        archivedCaseItemExt.setSearchIndex5Value(archivedProcessInstance.getStringIndexValue(5));

        return archivedCaseItemExt;
    }
}
