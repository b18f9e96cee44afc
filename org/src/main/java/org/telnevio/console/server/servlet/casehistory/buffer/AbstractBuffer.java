/*
 * Serves elements one at a time from blocks that a subclass fetches on demand; pop, get and
 * isEmpty all refill lazily when the current block runs out.
 */
package org.telnevio.console.server.servlet.casehistory.buffer;

import java.util.Collections;
import java.util.List;

public abstract class AbstractBuffer<T> {

    private List<T> buffer = Collections.emptyList();

    private boolean allElementsRetrieved = false;

    private void loadBuffer() {
        if (buffer.isEmpty() && !allElementsRetrieved) {
            buffer = getNextBlock();
            // An empty block is taken as the end, so no later call fetches again.
            allElementsRetrieved = buffer.isEmpty();
        }
    }

    protected abstract List<T> getNextBlock();

    public T pop() {
        loadBuffer();
        return buffer.isEmpty() ? null : buffer.remove(0);
    }

    public T get() {
        loadBuffer();
        return buffer.isEmpty() ? null : buffer.get(0);
    }

    public boolean isEmpty() {
        loadBuffer();
        return buffer.isEmpty();
    }
}
