// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.monitoring.report;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ReportItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_IS_PROVIDED = "is_provided";
    public static final String ATTRIBUTE_INSTALLED_BY = "installed_by";
    public static final String ATTRIBUTE_INSTALLED_ON = "installed_on";

    public String getName() {
        return getAttributeValue(ATTRIBUTE_NAME);
    }

    public void setName(final String name) {
        setAttribute(ATTRIBUTE_NAME, name);
    }

    public String getDescription() {
        return getAttributeValue(ATTRIBUTE_DESCRIPTION);
    }

    public void setDescription(final String description) {
        setAttribute(ATTRIBUTE_DESCRIPTION, description);
    }

    public void setIsProvided(final boolean provided) {
        setAttribute(ATTRIBUTE_IS_PROVIDED, provided);
    }

    public void setInstalledBy(final APIID userId) {
        setAttribute(ATTRIBUTE_INSTALLED_BY, userId);
    }

    public void setInstalledOn(final Date date) {
        setAttribute(ATTRIBUTE_INSTALLED_ON, date);
    }
}
