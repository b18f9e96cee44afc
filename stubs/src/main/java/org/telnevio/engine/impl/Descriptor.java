// Stand-in for the process engine.
package org.telnevio.engine.impl;

import java.util.*;
import java.io.Serializable;

public abstract class Descriptor<D extends Descriptor<D>> implements Serializable {
    private final Map<String, Serializable> fields = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    protected D put(String field, Serializable value) {
        fields.put(field, value);
        return (D) this;
    }

    public Map<String, Serializable> getFields() { return fields; }
}
