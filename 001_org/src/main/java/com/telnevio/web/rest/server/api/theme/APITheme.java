package com.telnevio.web.rest.server.api.theme;

import com.telnevio.engine.api.TenantAPIAccessor;
import com.telnevio.web.rest.model.portal.theme.ThemeItem;
import com.telnevio.web.rest.server.datastore.theme.ThemeInstaller;
import com.telnevio.web.rest.server.datastore.theme.ThemeInstallerFactory;
import com.telnevio.web.rest.server.datastore.theme.ThemeItemConverter;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.console.common.server.utils.UnauthorizedFolderException;
import org.telnevio.engine.exception.BonitaHomeNotSetException;
import org.telnevio.engine.exception.ServerAPIException;
import org.telnevio.engine.exception.UnknownAPITypeException;
import org.telnevio.engine.theme.ThemeType;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.rest.server.framework.api.APIHasAdd;
import org.telnevio.web.rest.server.framework.api.APIHasGet;
import org.telnevio.web.rest.server.framework.api.APIHasUpdate;
import org.telnevio.web.rest.server.framework.exception.APIAttributeMissingException;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;
import org.telnevio.web.toolkit.client.data.item.Item;

/**
 * Themes by type: POST {type, zip} installs an uploaded zip, GET /{type} gives the current one, PUT /{type} restores the default.
 */
public class APITheme extends API<Item> implements APIHasAdd<Item>, APIHasGet<Item>, APIHasUpdate<Item> {

    private final ThemeInstallerFactory themeInstallerFactory;

    private final ThemeItemConverter converter = new ThemeItemConverter();

    public APITheme(final ThemeInstallerFactory themeInstallerFactory) {
        this.themeInstallerFactory = themeInstallerFactory;
    }

    @Override
    public Item add(final Item item) {
        final String type = item.getAttributeValue(ThemeItem.ATTRIBUTE_TYPE);
        final ThemeType themeType = toThemeType(type);
        if (themeType == null) {
            throw new APIException("Unknown theme type <" + type + ">: portal or mobile expected");
        }
        final String zip = item.getAttributeValue(ThemeItem.ATTRIBUTE_ZIP);
        if (zip == null || zip.isEmpty()) {
            throw new APIAttributeMissingException(ThemeItem.ATTRIBUTE_ZIP);
        }
        return converter.convert(getInstaller(themeType).install(getUploadedFile(zip)));
    }

    @Override
    public Item get(final APIID id) {
        try {
            return converter.convert(TenantAPIAccessor.getThemeAPI(getEngineSession()).getCurrentTheme(getThemeType(id)));
        } catch (final BonitaHomeNotSetException | ServerAPIException | UnknownAPITypeException e) {
            throw new APIException(e);
        }
    }

    @Override
    public Item update(final APIID id, final Map<String, String> attributes) {
        return converter.convert(getInstaller(getThemeType(id)).restore());
    }

    private ThemeInstaller getInstaller(final ThemeType type) {
        try {
            return themeInstallerFactory.create(getEngineSession(), type);
        } catch (final BonitaHomeNotSetException | ServerAPIException | UnknownAPITypeException e) {
            throw new APIException(e);
        }
    }

    private File getUploadedFile(final String tempName) {
        try {
            return new BonitaHomeFolderAccessor().getTempFile(tempName, getEngineSession().getTenantId());
        } catch (final UnauthorizedFolderException e) {
            throw new APIForbiddenException(e.getMessage());
        } catch (final IOException e) {
            throw new APIException(e);
        }
    }

    private ThemeType getThemeType(final APIID id) {
        final ThemeType type = toThemeType(id == null ? null : id.toString());
        if (type == null) {
            throw new APIItemNotFoundException("theme", id);
        }
        return type;
    }

    private static ThemeType toThemeType(final String type) {
        if (type == null || type.isEmpty()) {
            throw new APIAttributeMissingException(ThemeItem.ATTRIBUTE_TYPE);
        }
        for (final ThemeType themeType : ThemeType.values()) {
            if (themeType.name().equalsIgnoreCase(type)) {
                return themeType;
            }
        }
        return null;
    }
}
