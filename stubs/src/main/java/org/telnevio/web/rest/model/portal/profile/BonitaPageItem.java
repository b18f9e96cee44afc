// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import org.telnevio.web.toolkit.client.data.item.Item;

public class BonitaPageItem extends Item {

    public static final String ATTRIBUTE_TOKEN = "token";
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_MENU_NAME = "menu_name";

    public BonitaPageItem() {
    }

    public BonitaPageItem(final String token, final String name, final String menuName) {
        setId(token);
        setAttribute(ATTRIBUTE_TOKEN, token);
        setAttribute(ATTRIBUTE_NAME, name);
        setAttribute(ATTRIBUTE_MENU_NAME, menuName);
    }

    public String getToken() {
        return getAttributeValue(ATTRIBUTE_TOKEN);
    }

    public String getName() {
        return getAttributeValue(ATTRIBUTE_NAME);
    }

    public String getMenuName() {
        return getAttributeValue(ATTRIBUTE_MENU_NAME);
    }
}
