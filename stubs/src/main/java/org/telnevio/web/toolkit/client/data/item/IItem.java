// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.data.item;

import java.util.Map;

import org.telnevio.web.toolkit.client.data.APIID;

public interface IItem {

    APIID getId();
    String getAttributeValue(String name);
    void setAttribute(String name, Object value);
    Map<String, String> getAttributes();
    void setDeploy(String attributeName, IItem item);
    Map<String, IItem> getDeploys();
}
