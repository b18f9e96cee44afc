// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.i18n;

public class __ {

    private final String text;

    public __(String text) { this.text = text; }
    @Override
    public String toString() { return text; }
}
