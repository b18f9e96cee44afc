// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import java.util.Date;

import org.telnevio.web.toolkit.client.data.item.Item;

public class ProfileItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_IS_DEFAULT = "is_default";
    public static final String ATTRIBUTE_CREATED_BY = "createdBy";
    public static final String ATTRIBUTE_CREATION_DATE = "creationDate";
    public static final String ATTRIBUTE_UPDATED_BY = "updatedBy";
    public static final String ATTRIBUTE_LAST_UPDATE_DATE = "lastUpdateDate";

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

    public void setIsDefault(final boolean isDefault) {
        setAttribute(ATTRIBUTE_IS_DEFAULT, isDefault);
    }

    public void setCreatedBy(final Long userId) {
        setAttribute(ATTRIBUTE_CREATED_BY, userId);
    }

    public void setCreationDate(final Date date) {
        setAttribute(ATTRIBUTE_CREATION_DATE, date);
    }

    public void setUpdatedBy(final Long userId) {
        setAttribute(ATTRIBUTE_UPDATED_BY, userId);
    }

    public void setLastUpdateDate(final Date date) {
        setAttribute(ATTRIBUTE_LAST_UPDATE_DATE, date);
    }
}
