// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ProfileEntryItem extends Item {

    public static final class VALUE_TYPE {
        public static final String link = "link";
        public static final String folder = "folder";
    }

    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_PROFILE_ID = "profile_id";
    public static final String ATTRIBUTE_PARENT_ID = "parent_id";
    public static final String ATTRIBUTE_PAGE = "page";
    public static final String ATTRIBUTE_TYPE = "type";

    public String getName() { return getAttributeValue(ATTRIBUTE_NAME); }
    public void setName(String name) { setAttribute(ATTRIBUTE_NAME, name); }
    public String getDescription() { return getAttributeValue(ATTRIBUTE_DESCRIPTION); }
    public void setDescription(String description) { setAttribute(ATTRIBUTE_DESCRIPTION, description); }
    public APIID getProfileId() { return getAttributeValueAsAPIID(ATTRIBUTE_PROFILE_ID); }
    public void setProfileId(Long id) { setAttribute(ATTRIBUTE_PROFILE_ID, id); }
    public APIID getParentId() { return getAttributeValueAsAPIID(ATTRIBUTE_PARENT_ID); }
    public void setParentId(Long id) { setAttribute(ATTRIBUTE_PARENT_ID, id); }
    public String getPage() { return getAttributeValue(ATTRIBUTE_PAGE); }
    public void setPage(String page) { setAttribute(ATTRIBUTE_PAGE, page); }
    public String getType() { return getAttributeValue(ATTRIBUTE_TYPE); }
    public void setType(String type) { setAttribute(ATTRIBUTE_TYPE, type); }
    public boolean isCustom() { return Boolean.parseBoolean(getAttributeValue("isCustom")); }
    public void setIsCustom(Boolean custom) { setAttribute("isCustom", custom); }
    public void setIndex(Long index) { setAttribute("index", index); }

    public Long getIndex() {
        String index = getAttributeValue("index");
        return index == null || index.isEmpty() ? null : Long.valueOf(index);
    }
}
