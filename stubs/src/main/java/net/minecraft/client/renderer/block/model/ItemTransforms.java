// Stand-in for Minecraft's ItemTransforms: a model's transforms.
package net.minecraft.client.renderer.block.model;

import net.minecraft.world.item.ItemDisplayContext;

public class ItemTransforms {
    public static final ItemTransforms NO_TRANSFORMS = new ItemTransforms(ItemTransform.NO_TRANSFORM);
    public final ItemTransform ground;

    public ItemTransforms(ItemTransform ground) { this.ground = ground; }
    /**
     * Only the ground transform is kept, and every other context gets no transform.
     */
    public ItemTransform getTransform(ItemDisplayContext context) { return context == ItemDisplayContext.GROUND ? ground : ItemTransform.NO_TRANSFORM; }
}
