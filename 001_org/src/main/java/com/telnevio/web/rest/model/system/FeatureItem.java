package com.telnevio.web.rest.model.system;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * A licensed feature the console supports, named after its ClientFeature constant.
 */
public class FeatureItem extends Item {

    public static final String ATTRIBUTE_NAME = "name";

    public String getName() {
        return getAttributeValue(ATTRIBUTE_NAME);
    }

    public void setName(final String name) {
        setAttribute(ATTRIBUTE_NAME, name);
    }
}
