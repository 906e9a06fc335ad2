// Stand-in for Minecraft's StateDefinition: every value combination.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.*;
import java.util.*;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private O owner;
    private Map<String, Property<?>> properties;
    private List<S> states = new ArrayList<>();
    private StateDefinition(O owner, Factory<O, S> factory, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = List.of(new LinkedHashMap<>());
        for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos)
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(combo);
                    map.put(property, value);
                    next.add(map);
                }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            state.siblings = byValues;
            byValues.put(combo, state);
            states.add(state);
        }
    }
    public List<S> getPossibleStates() { return Collections.unmodifiableList(states); }
    public S any() { return states.get(0); }
    public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values); }
    public static class Builder<O, S extends StateHolder<O, S>> {
        private O owner;
        private Map<String, Property<?>> properties = new LinkedHashMap<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Only duplicate names are rejected here, while Minecraft's builder also rejects badly
         * formed property or value names and properties with fewer than two values.
         */
        public Builder<O, S> add(Property<?>... added) {
            for (Property<?> p : added)
                if (properties.putIfAbsent(p.getName(), p) != null) throw new IllegalArgumentException(owner + " has duplicate property " + p.getName());
            return this;
        }
        public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, factory, properties); }
    }
}
