// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.data.item;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.telnevio.web.toolkit.client.data.APIID;

public class Item implements IItem {

    public static final String ATTRIBUTE_ID = "id";

    private final Map<String, String> attributes = new LinkedHashMap<>();

    private final Map<String, IItem> deploys = new LinkedHashMap<>();

    public Item() {
    }

    public Item(final IItem item) {
        if (item != null) {
            attributes.putAll(item.getAttributes());
            deploys.putAll(item.getDeploys());
        }
    }

    @Override
    public APIID getId() {
        return APIID.makeAPIID(getAttributeValue(ATTRIBUTE_ID));
    }

    public void setId(final APIID id) {
        setAttribute(ATTRIBUTE_ID, id);
    }

    public void setId(final String id) {
        setAttribute(ATTRIBUTE_ID, id);
    }

    public void setId(final Long id) {
        setAttribute(ATTRIBUTE_ID, id);
    }

    @Override
    public String getAttributeValue(final String name) {
        return attributes.get(name);
    }

    @Override
    public void setAttribute(final String name, final Object value) {
        if (value instanceof Date) {
            attributes.put(name, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) value));
        } else {
            attributes.put(name, value == null ? null : String.valueOf(value));
        }
    }

    @Override
    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public void setDeploy(final String attributeName, final IItem item) {
        deploys.put(attributeName, item);
    }

    @Override
    public Map<String, IItem> getDeploys() {
        return deploys;
    }

    protected APIID getAttributeValueAsAPIID(final String name) {
        return APIID.makeAPIID(getAttributeValue(name));
    }
}
