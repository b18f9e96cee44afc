// Stand-in for the base portal framework.
package org.telnevio.web.common.model;

import java.util.*;
import java.io.Serializable;
import org.telnevio.engine.api.ImportStatus;

public class ImportStatusMessages implements Serializable {

    private final Map<String, List<String>> statuses = new LinkedHashMap<>(), errors = new LinkedHashMap<>();

    public ImportStatusMessages(List<ImportStatus> importStatuses) {
        for (ImportStatus status : importStatuses) {
            statuses.computeIfAbsent(String.valueOf(status.getStatus()), key -> new ArrayList<>()).add(status.getName());
            if (status.getErrors() != null && !status.getErrors().isEmpty()) errors.put(status.getName(), new ArrayList<>(status.getErrors()));
        }
    }

    public Map<String, List<String>> getStatuses() { return statuses; }
    public Map<String, List<String>> getErrors() { return errors; }
}
