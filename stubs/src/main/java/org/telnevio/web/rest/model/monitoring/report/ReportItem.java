// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.monitoring.report;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ReportItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";

    public String getName() { return getAttributeValue(ATTRIBUTE_NAME); }
    public void setName(String name) { setAttribute(ATTRIBUTE_NAME, name); }
    public String getDescription() { return getAttributeValue("description"); }
    public void setDescription(String description) { setAttribute("description", description); }
    public void setIsProvided(boolean provided) { setAttribute("is_provided", provided); }
    public void setInstalledBy(APIID userId) { setAttribute("installed_by", userId); }
    public void setInstalledOn(Date date) { setAttribute("installed_on", date); }
}
