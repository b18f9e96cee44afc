// Stand-in for the process engine.
package org.telnevio.engine.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.telnevio.engine.session.APISession;

public abstract class EngineApi {

    private final APISession session;

    protected EngineApi(final APISession session) {
        this.session = session;
    }

    protected TenantData t() {
        return EngineState.get().tenant(session);
    }

    protected long userId() {
        return session.getUserId();
    }

    protected static long nextId() {
        return EngineState.get().nextId();
    }

    protected static <T, E extends Exception> T found(final Collection<T> items, final Predicate<? super T> test, final Supplier<E> missing) throws E {
        final T item = EngineState.find(items, test);
        if (item == null) {
            throw missing.get();
        }
        return item;
    }

    protected static <T> List<T> only(final Collection<?> items, final Class<T> type, final Predicate<? super T> test) {
        final List<T> found = new ArrayList<>();
        for (final Object item : items) {
            if (type.isInstance(item) && test.test(type.cast(item))) {
                found.add(type.cast(item));
            }
        }
        return found;
    }

    protected static boolean blank(final Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
