// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.common.texttemplate;

public class Arg {

    private final String name;
    private final Object value;

    public Arg(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public Object getValue() { return value; }
}
