// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

public class ProfileEntryItem extends Item {

    public static final class VALUE_TYPE {
        public static final String link = "link";
        public static final String folder = "folder";
    }

    public static final String ATTRIBUTE_PROFILE_ID = "profile_id";
    public static final String ATTRIBUTE_PARENT_ID = "parent_id";
    public static final String ATTRIBUTE_PAGE = "page";

    public String getName() { return getAttributeValue("name"); }
    public void setName(String name) { setAttribute("name", name); }
    public String getDescription() { return getAttributeValue("description"); }
    public void setDescription(String description) { setAttribute("description", description); }
    public APIID getProfileId() { return getAttributeValueAsAPIID(ATTRIBUTE_PROFILE_ID); }
    public void setProfileId(Long id) { setAttribute(ATTRIBUTE_PROFILE_ID, id); }
    public APIID getParentId() { return getAttributeValueAsAPIID(ATTRIBUTE_PARENT_ID); }
    public void setParentId(Long id) { setAttribute(ATTRIBUTE_PARENT_ID, id); }
    public String getPage() { return getAttributeValue(ATTRIBUTE_PAGE); }
    public void setPage(String page) { setAttribute(ATTRIBUTE_PAGE, page); }
    public String getType() { return getAttributeValue("type"); }
    public void setType(String type) { setAttribute("type", type); }
    public boolean isCustom() { return Boolean.parseBoolean(getAttributeValue("isCustom")); }
    public void setIsCustom(Boolean custom) { setAttribute("isCustom", custom); }
    public void setIndex(Long index) { setAttribute("index", index); }

    public Long getIndex() {
        String index = getAttributeValue("index");
        return index == null || index.isEmpty() ? null : Long.valueOf(index);
    }
}
