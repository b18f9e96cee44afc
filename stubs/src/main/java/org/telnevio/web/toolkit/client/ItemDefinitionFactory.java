// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client;

import org.telnevio.web.toolkit.client.data.item.*;
import org.telnevio.web.rest.model.portal.profile.*;
import org.telnevio.web.rest.model.monitoring.report.ReportItem;

public class ItemDefinitionFactory {

    public IItem createItem(String resource) {
        return "profile".equals(resource) ? new ProfileItem() : "profileEntry".equals(resource) ? new ProfileEntryItem()
                : "report".equals(resource) ? new ReportItem() : new Item();
    }
}
