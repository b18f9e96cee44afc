// Stand-in for the process engine.
package org.telnevio.engine.exception;

public class AlreadyExistsException extends BonitaException {
    private final String name;

    public AlreadyExistsException(String name) {
        super("An object named '" + name + "' already exists");
        this.name = name;
    }

    public String getName() { return name; }
}
