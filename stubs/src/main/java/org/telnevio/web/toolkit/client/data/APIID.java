// Stand-in for the base portal framework.
package org.telnevio.web.toolkit.client.data;

import java.util.*;
import java.util.stream.Collectors;
import java.io.Serializable;

public final class APIID implements Serializable {

    private final String value;

    private APIID(String value) { this.value = value; }
    public static APIID makeAPIID(String id) { return id == null || id.trim().isEmpty() ? null : new APIID(id.trim()); }
    public static APIID makeAPIID(Long id) { return id == null ? null : new APIID(id.toString()); }
    public static List<Long> toLongList(List<APIID> ids) { return ids.stream().map(APIID::toLong).collect(Collectors.toList()); }
    public Long toLong() { return Long.valueOf(value); }
    @Override
    public String toString() { return value; }
}
