// Stand-in for NeoForge's EventBus: calls, in registration order, every listener whose event class the posted event is.
package net.neoforged.bus;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) { listeners.add(Map.entry(eventType, (Consumer<Object>) (Consumer<?>) listener)); }

    /**
     * Ignores priority and cancellation, which NeoForge's bus honours.
     */
    public <T extends Event> T post(T event) {
        for (Map.Entry<Class<?>, Consumer<Object>> l : listeners)
            if (l.getKey().isInstance(event)) l.getValue().accept(event);
        return event;
    }
}
