// Stand-in for Minecraft's Attributes: vanilla attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of(20), ARMOR = of(0), MOVEMENT_SPEED = of(0.7);
    /**
     * Unbounded; Minecraft's attributes clamp to a range.
     */
    private static Holder<Attribute> of(double defaultValue) { return Holder.direct(new Attribute(defaultValue) {}); }
}
