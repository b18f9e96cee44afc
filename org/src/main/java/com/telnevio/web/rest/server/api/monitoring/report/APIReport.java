/*
 * Report resource that leaves storage to ReportDatastore and adds only its own check before an
 * add. The framework gets the datastore from defineDefaultDatastore, which builds it from the
 * current engine session and a home folder accessor. It calls checkDatasForAdd on the incoming
 * attributes before anything is installed.
 */
package com.telnevio.web.rest.server.api.monitoring.report;

import com.telnevio.web.rest.server.datastore.monitoring.report.ReportDatastore;

import java.util.Map;

import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.web.rest.model.monitoring.report.ReportItem;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasDelete;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasSearch;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;

/**
 * Installs (name, description, reportZip, optional reportScreenshot), reads, lists and removes the tenant's reports.
 */
public class APIReport extends API<ReportItem> implements APIHasAdd<ReportItem>, APIHasGet<ReportItem>, APIHasSearch<ReportItem>,
        APIHasDelete {

    @Override
    protected ReportDatastore defineDefaultDatastore() {
        return new ReportDatastore(getEngineSession(), new BonitaHomeFolderAccessor());
    }

    @Override
    protected void checkDatasForAdd(final Map<String, String> attributes) {
        // Only name and reportZip are required; description and reportScreenshot may be left out.
        for (final String required : new String[] { ReportItem.ATTRIBUTE_NAME, "reportZip" }) {
            final String value = attributes.get(required);
            // A missing key and an empty string both fail, so reportZip "" throws with reportZip
            // as the missing attribute; a value of only spaces passes.
            if (value == null || value.isEmpty()) {
                throw new APIAttributeMissingException(required);
            }
        }
    }
}
