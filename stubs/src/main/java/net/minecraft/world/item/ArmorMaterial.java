// Stand-in for Minecraft's ArmorMaterial: defence per armour piece, toughness and texture layers.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

import java.util.List;
import java.util.Map;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, List<Layer> layers, float toughness) {
    public int getDefense(ArmorItem.Type type) { return defense.getOrDefault(type, 0); }

    public record Layer(ResourceLocation assetName) {
        public ResourceLocation texture(boolean innerTexture) {
            return ResourceLocation.fromNamespaceAndPath(assetName.getNamespace(), "textures/models/armor/" + assetName.getPath() + "_layer_" + (innerTexture ? 2 : 1) + ".png");
        }
    }
}
