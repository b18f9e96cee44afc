// Stand-in for the process engine.
package com.telnevio.engine.api;

import java.util.Date;

import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.theme.Theme;
import org.telnevio.engine.theme.ThemeType;

import com.telnevio.engine.theme.exception.RestoreThemeException;
import com.telnevio.engine.theme.exception.SetThemeException;

public class ThemeAPI extends EngineApi {

    public ThemeAPI(final APISession session) {
        super(session);
    }

    public Theme setCustomTheme(final byte[] content, final byte[] cssContent, final ThemeType type) throws SetThemeException {
        if (type == null || content == null || content.length == 0 || type == ThemeType.PORTAL && (cssContent == null || cssContent.length == 0)) {
            throw new SetThemeException("A " + type + " theme needs a content" + (type == ThemeType.PORTAL ? " and a CSS content" : ""));
        }
        final Theme theme = EngineState.make(Theme.class, "id", nextId(), "content", content, "cssContent", cssContent, "isDefault", false, "type", type,
                "lastUpdatedDate", new Date());
        t().themes.put(type, theme);
        return theme;
    }

    public Theme restoreDefaultTheme(final ThemeType type) throws RestoreThemeException {
        final Theme theme = type == null ? null : t().defaultThemes.get(type);
        if (theme == null) {
            throw new RestoreThemeException("No default theme of type " + type);
        }
        t().themes.put(type, theme);
        return theme;
    }

    public Theme getCurrentTheme(final ThemeType type) {
        return t().themes.get(type);
    }

    public Theme getDefaultTheme(final ThemeType type) {
        return t().defaultThemes.get(type);
    }
}
