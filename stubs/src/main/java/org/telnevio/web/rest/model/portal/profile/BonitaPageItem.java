// Stand-in for the base portal framework.
package org.telnevio.web.rest.model.portal.profile;

import org.telnevio.web.toolkit.client.data.item.Item;

public class BonitaPageItem extends Item {

    public BonitaPageItem(String token, String name, String menuName) {
        setId(token);
        setAttribute("token", token);
        setAttribute("name", name);
        setAttribute("menu_name", menuName);
    }

    public String getToken() { return getAttributeValue("token"); }
    public String getName() { return getAttributeValue("name"); }
    public String getMenuName() { return getAttributeValue("menu_name"); }
}
