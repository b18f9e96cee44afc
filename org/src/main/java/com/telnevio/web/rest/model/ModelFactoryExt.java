package com.telnevio.web.rest.model;

import com.telnevio.web.rest.model.bpm.flownode.ManualTaskItem;

import org.telnevio.web.rest.model.monitoring.report.ReportItem;
import org.telnevio.web.toolkit.client.ItemDefinitionFactory;
import org.telnevio.web.toolkit.client.data.item.IItem;

/**
 * Item factory that knows the items of the resources added by this project, and falls back to the
 * parent factory for every other resource.
 */
public class ModelFactoryExt extends ItemDefinitionFactory {

    @Override
    public IItem createItem(final String resource) {
        if ("manualTask".equals(resource)) {
            return new ManualTaskItem();
        } else if ("report".equals(resource)) {
            return new ReportItem();
        }
        return super.createItem(resource);
    }
}
