/*
 * Copies an engine Report's id, name, provided flag, description, installer and installation date
 * into a new REST ReportItem.
 */
package com.telnevio.web.rest.server.datastore.monitoring.report;

import com.telnevio.engine.reporting.Report;

import org.telnevio.web.rest.model.monitoring.report.ReportItem;
import org.telnevio.web.rest.server.datastore.converter.ItemConverter;
import org.telnevio.web.toolkit.client.data.APIID;

public class ReportItemConverter extends ItemConverter<ReportItem, Report> {

    @Override
    public ReportItem convert(final Report engineItem) {
        final ReportItem reportItem = new ReportItem();
        reportItem.setId(engineItem.getId());
        reportItem.setName(engineItem.getName());
        reportItem.setIsProvided(engineItem.isProvided());
        reportItem.setDescription(engineItem.getDescription());
        // The installer's numeric id is wrapped as an APIID to fit the item's id type.
        reportItem.setInstalledBy(APIID.makeAPIID(engineItem.getInstalledBy()));
        reportItem.setInstalledOn(engineItem.getInstallationDate());
        return reportItem;
    }
}
