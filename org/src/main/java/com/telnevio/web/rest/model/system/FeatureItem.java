package com.telnevio.web.rest.model.system;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * A licensed feature the console supports, named after its ClientFeature constant.
 */
public class FeatureItem extends Item {

    public void setName(final String name) {
        setAttribute("name", name);
    }
}
