// Stand-in for the process engine.
package org.telnevio.engine.search;

import java.util.*;
import java.lang.reflect.*;
import java.io.Serializable;

public class SearchOptions implements Serializable {
    static final String AND = "and", OR = "or", LEFT = "(", RIGHT = ")";
    final List<Object[]> terms = new ArrayList<>(), sorts = new ArrayList<>();
    String searchTerm;
    private final int startIndex, maxResults;

    SearchOptions(int startIndex, int maxResults) {
        this.startIndex = startIndex;
        this.maxResults = maxResults;
    }

    public <T> SearchResult<T> apply(Collection<? extends T> items) {
        List<T> found = new ArrayList<>();
        items.stream().filter(this::matches).forEach(found::add);
        found.sort((a, b) -> {
            for (Object[] sort : sorts) {
                int c = compare(property(a, (String) sort[0]), property(b, (String) sort[0]));
                if (c != 0) return sort[1] == Order.DESC ? -c : c;
            }
            return 0;
        });
        int from = Math.min(Math.max(startIndex, 0), found.size());
        int to = (int) Math.min(found.size(), (long) from + Math.max(maxResults, 0));
        return new SearchResult<>(found.size(), new ArrayList<>(found.subList(from, to)));
    }

    private boolean matches(Object item) {
        if (searchTerm != null && !searchTerm.trim().isEmpty() && !containsTerm(item, searchTerm.trim().toLowerCase())) return false;
        int[] p = { 0 };
        boolean result = or(item, p);
        while (p[0] < terms.size()) {
            p[0]++;
            result &= or(item, p);
        }
        return result;
    }

    private boolean or(Object item, int[] p) {
        boolean result = and(item, p);
        while (p[0] < terms.size() && terms.get(p[0])[0] == OR) {
            p[0]++;
            result |= and(item, p);
        }
        return result;
    }

    private boolean and(Object item, int[] p) {
        boolean result = true;
        while (p[0] < terms.size() && terms.get(p[0])[0] != OR && terms.get(p[0])[0] != RIGHT) {
            Object[] term = terms.get(p[0]++);
            if (term[0] == LEFT) {
                result &= or(item, p);
                if (p[0] < terms.size()) p[0]++;
            } else if (term[0] != AND) {
                result &= test(item, term);
            }
        }
        return result;
    }

    private static boolean test(Object item, Object[] term) {
        Object value = property(item, (String) term[1]);
        if ("between".equals(term[0])) return value != null && compare(value, term[2]) >= 0 && compare(value, term[3]) <= 0;
        return compare(value, term[2]) == 0;
    }

    private static Object normalize(Object value) {
        if (value == null || value instanceof Number) return value;
        if (value instanceof Date) return ((Date) value).getTime();
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }

    private static Double number(Object value) {
        try {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf((String) value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int compare(Object a, Object b) {
        Object x = normalize(a), y = normalize(b);
        if (x == null || y == null) return x == y ? 0 : x == null ? -1 : 1;
        if (x instanceof Number || y instanceof Number) {
            Double nx = number(x), ny = number(y);
            if (nx != null && ny != null) return nx.compareTo(ny);
        }
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(x), String.valueOf(y));
    }

    private static boolean containsTerm(Object item, String term) {
        for (Method method : item.getClass().getMethods()) {
            if (method.getReturnType() == String.class && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                    && method.getName().startsWith("get") && !method.getName().equals("getPassword")) {
                Object value = invoke(method, item);
                if (value != null && value.toString().toLowerCase().contains(term)) return true;
            }
        }
        return false;
    }

    private static Object invoke(Method method, Object item) {
        try {
            return method.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object property(Object item, String name) {
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : item.getClass().getMethods()) {
            if (method.getParameterCount() == 0 && (method.getName().equals("get" + cap) || method.getName().equals("is" + cap))) return invoke(method, item);
        }
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Unknown search field '" + name + "' on " + item.getClass().getSimpleName());
    }
}
