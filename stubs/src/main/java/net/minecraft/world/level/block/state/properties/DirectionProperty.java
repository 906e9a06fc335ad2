// Stand-in for Minecraft's DirectionProperty: direction property.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;
import java.util.*;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) { super(name, Direction.class, values); }
    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, List.of(values)); }
}
