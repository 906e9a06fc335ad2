// Stand-in for Minecraft's StateHolder: property values, setValue.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.*;
import java.util.*;
import java.util.stream.*;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> siblings;
    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = Collections.unmodifiableMap(values); }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(value);
    }
    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        if (!hasProperty(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        wanted.put(property, value);
        S state = siblings.get(wanted);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        return state;
    }
    /**
     * With no properties this prints the owner followed by [], whereas Minecraft's StateHolder
     * leaves the brackets off.
     */
    public String toString() {
        return owner + values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
