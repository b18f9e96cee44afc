// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.i18n;

import java.util.Locale;
import java.util.stream.Stream;

import org.telnevio.web.toolkit.client.common.texttemplate.Arg;

public abstract class AbstractI18n {

    public enum LOCALE {
        en, fr, es, de, ja, pt_BR;

        public static LOCALE valueOf(Locale locale) {
            return locale == null ? en : Stream.of(locale.toString(), locale.getLanguage())
                    .flatMap(name -> Stream.of(values()).filter(l -> l.name().equals(name))).findFirst().orElse(en);
        }
    }

    public static String _(String text) { return text; }
    public static String ___2(String text, LOCALE locale) { return text; }

    public static String _(String text, LOCALE locale, Arg... args) {
        for (Arg arg : args) text = text.replace("%" + arg.getName() + "%", String.valueOf(arg.getValue()));
        return text;
    }
}
