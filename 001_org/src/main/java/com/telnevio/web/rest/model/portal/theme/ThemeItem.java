package com.telnevio.web.rest.model.portal.theme;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * A theme of the tenant: its type (portal or mobile), whether it is the default one and its last update.
 */
public class ThemeItem extends Item {

    public static final String ATTRIBUTE_IS_DEFAULT = "isDefault";

    public static final String ATTRIBUTE_TYPE = "type";

    public static final String ATTRIBUTE_LAST_UPDATE_DATE = "last_update_date";

    /** Upload attribute of an install: the temp name of the theme zip. */
    public static final String ATTRIBUTE_ZIP = "zip";
}
