// Stand-in for Minecraft's ArmorMaterial: defence per piece.
package net.minecraft.world.item;

import net.minecraft.core.*;
import java.util.*;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense) {
    public static final Holder<ArmorMaterial> IRON = Holder.direct(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, 2, ArmorItem.Type.LEGGINGS, 5,
            ArmorItem.Type.CHESTPLATE, 6, ArmorItem.Type.HELMET, 2)));
    public int getDefense(ArmorItem.Type type) { return defense.getOrDefault(type, 0); }
}
