// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client;

import org.telnevio.web.rest.model.monitoring.report.ReportItem;
import org.telnevio.web.rest.model.portal.profile.ProfileEntryItem;
import org.telnevio.web.rest.model.portal.profile.ProfileItem;
import org.telnevio.web.toolkit.client.data.item.IItem;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ItemDefinitionFactory {

    public IItem createItem(final String resource) {
        if ("profile".equals(resource)) {
            return new ProfileItem();
        } else if ("profileEntry".equals(resource)) {
            return new ProfileEntryItem();
        } else if ("report".equals(resource)) {
            return new ReportItem();
        }
        return new Item();
    }
}
