// Stand-in for Minecraft's ArmorMaterials: vanilla iron and diamond armour.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

import java.util.List;
import java.util.Map;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> IRON = of("iron", 2, 5, 6, 2, 0F);
    public static final Holder<ArmorMaterial> DIAMOND = of("diamond", 3, 6, 8, 3, 2F);

    private static Holder<ArmorMaterial> of(String name, int boots, int leggings, int chestplate, int helmet, float toughness) {
        return Holder.direct(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, leggings,
                ArmorItem.Type.CHESTPLATE, chestplate, ArmorItem.Type.HELMET, helmet),
                List.of(new ArmorMaterial.Layer(ResourceLocation.withDefaultNamespace(name))), toughness));
    }
}
