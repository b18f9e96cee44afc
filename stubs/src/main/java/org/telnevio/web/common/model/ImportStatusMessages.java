// Stand-in for the base portal framework.
package org.telnevio.web.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.api.ImportStatus;

public class ImportStatusMessages implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<String, List<String>> statuses = new LinkedHashMap<>();

    private final LinkedHashMap<String, List<String>> errors = new LinkedHashMap<>();

    public ImportStatusMessages(final List<ImportStatus> importStatuses) {
        for (final ImportStatus status : importStatuses) {
            final String key = String.valueOf(status.getStatus());
            if (!statuses.containsKey(key)) {
                statuses.put(key, new ArrayList<String>());
            }
            statuses.get(key).add(status.getName());
            if (status.getErrors() != null && !status.getErrors().isEmpty()) {
                errors.put(status.getName(), new ArrayList<>(status.getErrors()));
            }
        }
    }

    public Map<String, List<String>> getStatuses() {
        return statuses;
    }

    public Map<String, List<String>> getErrors() {
        return errors;
    }
}
