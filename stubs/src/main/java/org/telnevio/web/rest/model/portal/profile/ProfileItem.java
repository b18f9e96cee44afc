// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.item.Item;

public class ProfileItem extends Item {

    public String getName() { return getAttributeValue("name"); }
    public void setName(String name) { setAttribute("name", name); }
    public String getDescription() { return getAttributeValue("description"); }
    public void setDescription(String description) { setAttribute("description", description); }
    public void setIsDefault(boolean isDefault) { setAttribute("is_default", isDefault); }
    public void setCreatedBy(Long userId) { setAttribute("createdBy", userId); }
    public void setCreationDate(Date date) { setAttribute("creationDate", date); }
    public void setUpdatedBy(Long userId) { setAttribute("updatedBy", userId); }
    public void setLastUpdateDate(Date date) { setAttribute("lastUpdateDate", date); }
}
