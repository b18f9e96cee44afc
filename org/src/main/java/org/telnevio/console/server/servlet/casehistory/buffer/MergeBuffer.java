/*
 * Merges two buffers into blocks of at most blockSize entries, each time taking the head that the
 * criteria prefers, so two sorted sources yield one sorted stream. Each getNext resumes where the
 * last one stopped and returns an empty list once both buffers are drained.
 */
package org.telnevio.console.server.servlet.casehistory.buffer;

import java.util.ArrayList;
import java.util.List;

public class MergeBuffer<T> {

    private AbstractBuffer<T> buffer1;
    private AbstractBuffer<T> buffer2;
    private Criteria<T> criteria;

    private int blockSize = 500;

    public MergeBuffer(AbstractBuffer<T> buffer1, AbstractBuffer<T> buffer2, Criteria<T> criteria) {
        this.buffer1 = buffer1;
        this.buffer2 = buffer2;
        this.criteria = criteria;
    }

    public List<T> getNext() {
        List<T> entries = new ArrayList<T>();
        T entry;
        while (entries.size() < blockSize && (entry = popNext(buffer1, buffer2)) != null) {
            entries.add(entry);
        }
        return entries;
    }

    private T popNext(AbstractBuffer<T> buffer1, AbstractBuffer<T> buffer2) {
        if (buffer1.isEmpty()) {
            return buffer2.pop();
        } else if (buffer2.isEmpty()) {
            return buffer1.pop();
        } else {
            // When consumes returns true for the two heads, the head of buffer1 goes first;
            // otherwise, including on ties, the head of buffer2 goes first.
            if (criteria.consumes(buffer1.get(), buffer2.get())) {
                return buffer1.pop();
            } else {
                return buffer2.pop();
            }
        }

    }

    public static interface Criteria<T> {

        boolean consumes(T entry1, T entry2);
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }
}
