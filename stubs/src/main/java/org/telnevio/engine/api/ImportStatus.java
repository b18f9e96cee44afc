// Stand-in for the process engine.
package org.telnevio.engine.api;

import java.io.Serializable;
import java.util.List;

public class ImportStatus implements Serializable {
    public enum Status {
        ADDED, REPLACED, SKIPPED
    }

    private final String name;
    private final Status status;
    private final List<String> errors;

    public ImportStatus(String name, Status status, List<String> errors) {
        this.name = name;
        this.status = status;
        this.errors = errors;
    }

    public String getName() { return name; }
    public Status getStatus() { return status; }
    public List<String> getErrors() { return errors; }
}
