// Stand-in for the process engine.
package com.telnevio.engine.api;

import com.telnevio.engine.theme.exception.*;
import org.telnevio.engine.theme.*;
import org.telnevio.engine.impl.*;
import java.util.Date;
import org.telnevio.engine.session.APISession;
import static org.telnevio.engine.impl.EngineState.*;

public class ThemeAPI extends EngineApi {
    public ThemeAPI(APISession session) { super(session); }

    public Theme setCustomTheme(byte[] content, byte[] cssContent, ThemeType type) throws SetThemeException {
        if (type == null || content == null || content.length == 0 || type == ThemeType.PORTAL && (cssContent == null || cssContent.length == 0)) {
            throw new SetThemeException("A " + type + " theme needs a content" + (type == ThemeType.PORTAL ? " and a CSS content" : ""));
        }
        Theme theme = make(Theme.class, "id", nextId(), "content", content, "cssContent", cssContent, "isDefault", false, "type", type,
                "lastUpdatedDate", new Date());
        t().themes.put(type, theme);
        return theme;
    }

    public Theme restoreDefaultTheme(ThemeType type) throws RestoreThemeException {
        Theme theme = type == null ? null : t().defaultThemes.get(type);
        if (theme == null) throw new RestoreThemeException("No default theme of type " + type);
        t().themes.put(type, theme);
        return theme;
    }

    public Theme getCurrentTheme(ThemeType type) { return t().themes.get(type); }
}
