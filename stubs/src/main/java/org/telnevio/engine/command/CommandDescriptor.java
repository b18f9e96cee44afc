// Stand-in for the process engine.
package org.telnevio.engine.command;

import java.io.Serializable;

public class CommandDescriptor implements Serializable {
    private long id;
    private String name;
    private String description;
    private String implementation;
    private boolean system;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getImplementation() { return implementation; }
    public boolean isSystem() { return system; }
}
