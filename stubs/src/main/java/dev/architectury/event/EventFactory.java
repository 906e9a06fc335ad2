// Stand-in for Architectury's EventFactory: builds events whose invoker is a proxy looping over the listeners.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventFactory {
    @SafeVarargs
    public static <T> Event<T> createLoop(T... typeGetter) { return make(typeGetter, false); }

    // Stops at the first listener whose EventResult interrupts; PASS when none does.
    @SafeVarargs
    public static <T> Event<T> createEventResult(T... typeGetter) { return make(typeGetter, true); }

    @SuppressWarnings("unchecked")
    private static <T> Event<T> make(T[] typeGetter, boolean result) {
        Class<T> type = (Class<T>) typeGetter.getClass().getComponentType();
        List<T> listeners = new CopyOnWriteArrayList<>();
        T invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return switch (m.getName()) {
                    case "equals" -> proxy == args[0];
                    case "hashCode" -> System.identityHashCode(proxy);
                    default -> "invoker of " + type.getName();
                };
            }
            for (T listener : listeners) {
                Object r;
                try {
                    r = m.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (result && ((EventResult) r).interruptsFurtherEvaluation()) return r;
            }
            return result ? EventResult.pass() : null;
        });
        return new Event<>() {
            public T invoker() { return invoker; }

            public void register(T listener) { listeners.add(listener); }
        };
    }
}
