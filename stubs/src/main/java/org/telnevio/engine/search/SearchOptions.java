// Stand-in for the process engine.
package org.telnevio.engine.search;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class SearchOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    static final String AND = "and", OR = "or", LEFT = "(", RIGHT = ")";

    final List<Object[]> terms = new ArrayList<>();

    final List<Object[]> sorts = new ArrayList<>();

    String searchTerm;

    private final int startIndex;

    private final int maxResults;

    SearchOptions(final int startIndex, final int maxResults) {
        this.startIndex = startIndex;
        this.maxResults = maxResults;
    }

    public <T> SearchResult<T> apply(final Collection<? extends T> items) {
        final List<T> found = new ArrayList<>();
        for (final T item : items) {
            if (matches(item)) {
                found.add(item);
            }
        }
        found.sort((a, b) -> {
            for (final Object[] sort : sorts) {
                final int c = compare(property(a, (String) sort[0]), property(b, (String) sort[0]));
                if (c != 0) {
                    return sort[1] == Order.DESC ? -c : c;
                }
            }
            return 0;
        });
        final int from = Math.min(Math.max(startIndex, 0), found.size());
        final int to = (int) Math.min(found.size(), (long) from + Math.max(maxResults, 0));
        return new SearchResult<>(found.size(), new ArrayList<>(found.subList(from, to)));
    }

    private boolean matches(final Object item) {
        if (searchTerm != null && !searchTerm.trim().isEmpty() && !containsTerm(item, searchTerm.trim().toLowerCase())) {
            return false;
        }
        final int[] p = { 0 };
        boolean result = or(item, p);
        while (p[0] < terms.size()) {
            p[0]++;
            result &= or(item, p);
        }
        return result;
    }

    private boolean or(final Object item, final int[] p) {
        boolean result = and(item, p);
        while (p[0] < terms.size() && terms.get(p[0])[0] == OR) {
            p[0]++;
            result |= and(item, p);
        }
        return result;
    }

    private boolean and(final Object item, final int[] p) {
        boolean result = true;
        while (p[0] < terms.size()) {
            final Object[] term = terms.get(p[0]);
            if (term[0] == OR || term[0] == RIGHT) {
                break;
            }
            p[0]++;
            if (term[0] == LEFT) {
                result &= or(item, p);
                if (p[0] < terms.size()) {
                    p[0]++;
                }
            } else if (term[0] != AND) {
                result &= test(item, term);
            }
        }
        return result;
    }

    private static boolean test(final Object item, final Object[] term) {
        final Object value = property(item, (String) term[1]);
        if ("between".equals(term[0])) {
            return value != null && compare(value, term[2]) >= 0 && compare(value, term[3]) <= 0;
        }
        return equal(value, term[2]) == "=".equals(term[0]);
    }

    private static Object normalize(final Object value) {
        if (value == null || value instanceof Number) {
            return value;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }

    private static Double number(final Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.valueOf((String) value);
        } catch (final NumberFormatException e) {
            return null;
        }
    }

    private static boolean equal(final Object a, final Object b) {
        return compare(a, b) == 0;
    }

    private static int compare(final Object a, final Object b) {
        final Object x = normalize(a);
        final Object y = normalize(b);
        if (x == null || y == null) {
            return x == y ? 0 : x == null ? -1 : 1;
        }
        if (x instanceof Number || y instanceof Number) {
            final Double nx = number(x);
            final Double ny = number(y);
            if (nx != null && ny != null) {
                return nx.compareTo(ny);
            }
        }
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(x), String.valueOf(y));
    }

    private static boolean containsTerm(final Object item, final String term) {
        for (final Method method : item.getClass().getMethods()) {
            if (method.getReturnType() == String.class && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                    && method.getName().startsWith("get") && !method.getName().equals("getPassword")) {
                final Object value = invoke(method, item);
                if (value != null && value.toString().toLowerCase().contains(term)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object invoke(final Method method, final Object item) {
        try {
            return method.invoke(item);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object property(final Object item, final String name) {
        final String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (final String getter : new String[] { "get" + cap, "is" + cap }) {
            try {
                return invoke(item.getClass().getMethod(getter), item);
            } catch (final NoSuchMethodException e) {
                // try the next accessor
            }
        }
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            try {
                final Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(item);
            } catch (final NoSuchFieldException e) {
                // look in the superclass
            } catch (final IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Unknown search field '" + name + "' on " + item.getClass().getSimpleName());
    }
}
