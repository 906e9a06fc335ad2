// Stand-in for Minecraft's EnumProperty: enum property.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.*;
import java.util.*;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty(String name, Class<T> clazz, Collection<T> values) { super(name, clazz, values); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) {
        return new EnumProperty<>(name, clazz, List.of(clazz.getEnumConstants()));
    }
    public String getName(T value) { return value.getSerializedName(); }
}
