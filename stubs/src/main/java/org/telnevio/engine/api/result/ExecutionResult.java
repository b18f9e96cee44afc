// Stand-in for the process engine.
package org.telnevio.engine.api.result;

import java.io.Serializable;
import java.util.List;

public class ExecutionResult implements Serializable {
    private final List<String> messages;
    public ExecutionResult(List<String> messages) { this.messages = messages; }
    public boolean isOk() { return messages.isEmpty(); }
    public List<String> getMessages() { return messages; }
}
