// Stand-in for the process engine.
package org.telnevio.engine.bpm.parameter;

import java.io.Serializable;

public class ParameterInstance implements Serializable {
    private String name;
    private String description;
    private Object value;
    private String type;

    public String getName() { return name; }
    public String getDescription() { return description; }
    public Object getValue() { return value; }
    public String getType() { return type; }
}
