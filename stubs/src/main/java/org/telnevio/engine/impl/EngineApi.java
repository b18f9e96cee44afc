// Stand-in for the process engine.
package org.telnevio.engine.impl;

import java.util.function.*;
import java.util.*;
import java.util.stream.Collectors;
import org.telnevio.engine.session.APISession;

public abstract class EngineApi {
    private final APISession session;
    protected EngineApi(APISession session) { this.session = session; }
    protected TenantData t() { return EngineState.get().tenant(session); }
    protected long userId() { return session.getUserId(); }
    protected static long nextId() { return EngineState.get().nextId(); }

    protected static <T, E extends Exception> T found(Collection<T> items, Predicate<? super T> test, Supplier<E> missing) throws E {
        return items.stream().filter(test).findFirst().orElseThrow(missing);
    }

    protected static <T> List<T> only(Collection<?> items, Class<T> type, Predicate<? super T> test) {
        return items.stream().filter(type::isInstance).map(type::cast).filter(test).collect(Collectors.toList());
    }
}
