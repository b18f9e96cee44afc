// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.item.Item;

public class ProfileItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_IS_DEFAULT = "is_default";
    public static final String ATTRIBUTE_LAST_UPDATE_DATE = "lastUpdateDate";

    public String getName() { return getAttributeValue(ATTRIBUTE_NAME); }
    public void setName(String name) { setAttribute(ATTRIBUTE_NAME, name); }
    public String getDescription() { return getAttributeValue(ATTRIBUTE_DESCRIPTION); }
    public void setDescription(String description) { setAttribute(ATTRIBUTE_DESCRIPTION, description); }
    public void setIsDefault(boolean isDefault) { setAttribute(ATTRIBUTE_IS_DEFAULT, isDefault); }
    public void setCreatedBy(Long userId) { setAttribute("createdBy", userId); }
    public void setCreationDate(Date date) { setAttribute("creationDate", date); }
    public void setUpdatedBy(Long userId) { setAttribute("updatedBy", userId); }
    public void setLastUpdateDate(Date date) { setAttribute(ATTRIBUTE_LAST_UPDATE_DATE, date); }
}
