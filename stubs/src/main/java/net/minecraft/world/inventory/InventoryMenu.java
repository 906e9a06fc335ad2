// Stand-in for Minecraft's InventoryMenu: the block atlas location.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public static final net.minecraft.resources.ResourceLocation BLOCK_ATLAS = net.minecraft.resources.ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
}
