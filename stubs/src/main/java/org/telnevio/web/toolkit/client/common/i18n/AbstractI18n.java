// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.i18n;

import java.util.Locale;

import org.telnevio.web.toolkit.client.common.texttemplate.Arg;

public abstract class AbstractI18n {

    public enum LOCALE {
        en, fr, es, de, ja, pt_BR;

        public static LOCALE valueOf(final Locale locale) {
            if (locale == null) {
                return en;
            }
            LOCALE byLanguage = en;
            for (final LOCALE l : values()) {
                if (l.name().equals(locale.toString())) {
                    return l;
                }
                if (l.name().equals(locale.getLanguage())) {
                    byLanguage = l;
                }
            }
            return byLanguage;
        }
    }

    public static String _(final String text) {
        return text;
    }

    public static String _(final String text, final LOCALE locale) {
        return text;
    }

    public static String _(final String text, final LOCALE locale, final Arg... args) {
        String result = text;
        for (final Arg arg : args) {
            result = result.replace("%" + arg.getName() + "%", String.valueOf(arg.getValue()));
        }
        return result;
    }

    public static String ___2(final String text, final LOCALE locale) {
        return text;
    }
}
