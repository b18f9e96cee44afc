package com.telnevio.web.rest.model.portal.theme;

import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * A theme of the tenant: id, isDefault, type (PORTAL or MOBILE) and last_update_date.
 */
public class ThemeItem extends Item {
}
