// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.data.item;

import java.util.*;
import java.text.SimpleDateFormat;
import org.telnevio.web.toolkit.client.data.APIID;

public class Item implements IItem {

    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, IItem> deploys = new LinkedHashMap<>();

    public Item() {
    }

    public Item(IItem item) {
        attributes.putAll(item.getAttributes());
        deploys.putAll(item.getDeploys());
    }

    @Override
    public APIID getId() { return getAttributeValueAsAPIID("id"); }
    public void setId(Object id) { setAttribute("id", id); }
    @Override
    public String getAttributeValue(String name) { return attributes.get(name); }
    @Override
    public Map<String, String> getAttributes() { return attributes; }
    @Override
    public void setDeploy(String attributeName, IItem item) { deploys.put(attributeName, item); }
    @Override
    public Map<String, IItem> getDeploys() { return deploys; }
    protected APIID getAttributeValueAsAPIID(String name) { return APIID.makeAPIID(getAttributeValue(name)); }

    @Override
    public void setAttribute(String name, Object value) {
        attributes.put(name, value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(value) : Objects.toString(value, null));
    }
}
