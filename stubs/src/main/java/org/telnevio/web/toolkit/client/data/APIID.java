// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class APIID implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;

    private APIID(final String value) {
        this.value = value;
    }

    public static APIID makeAPIID(final String id) {
        return id == null || id.trim().isEmpty() ? null : new APIID(id.trim());
    }

    public static APIID makeAPIID(final Long id) {
        return id == null ? null : new APIID(id.toString());
    }

    public static List<Long> toLongList(final List<APIID> ids) {
        final List<Long> result = new ArrayList<>();
        for (final APIID id : ids) {
            result.add(id.toLong());
        }
        return result;
    }

    public Long toLong() {
        return Long.valueOf(value);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof APIID && value.equals(((APIID) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
