// Stand-in for the process engine.
package org.telnevio.engine.theme;

public enum ThemeType {
    MOBILE, PORTAL
}
