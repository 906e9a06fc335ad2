// Stand-in for Minecraft's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity> {
    BlockEntityRenderer<T> create(Context context);
    /**
     * Empty here, unlike Minecraft's Context, which carries dispatchers and models.
     */
    class Context {}
}
