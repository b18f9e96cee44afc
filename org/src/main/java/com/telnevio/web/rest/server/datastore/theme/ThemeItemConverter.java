/*
 * Converts an engine Theme into a ThemeItem for the REST layer. It copies the id, then stores the
 * default flag, type and last update date as attributes named isDefault, type and
 * last_update_date.
 */
package com.telnevio.web.rest.server.datastore.theme;

import com.telnevio.web.rest.model.portal.theme.ThemeItem;

import org.telnevio.engine.theme.Theme;
import org.telnevio.web.rest.server.datastore.converter.ItemConverter;
import org.telnevio.web.toolkit.client.data.APIID;

public class ThemeItemConverter extends ItemConverter<ThemeItem, Theme> {

    @Override
    public ThemeItem convert(Theme theme) {
        // A null theme maps to null rather than to an empty item.
        if (theme == null)
            return null;

        final ThemeItem item = new ThemeItem();
        item.setId(APIID.makeAPIID(theme.getId()));
        item.setAttribute("isDefault", theme.isDefault());
        item.setAttribute("type", theme.getType());
        item.setAttribute("last_update_date", theme.getLastUpdatedDate());
        return item;
    }
}
