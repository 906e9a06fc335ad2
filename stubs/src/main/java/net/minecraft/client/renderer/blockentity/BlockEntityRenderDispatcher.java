// Stand-in for Minecraft's BlockEntityRenderDispatcher: draws block entities.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.getType(), type -> {
            BlockEntityRendererProvider<?> provider = BlockEntityRenderers.PROVIDERS.get(type);
            // Renderers are built lazily here on first lookup, with an empty Context; Minecraft
            // builds them all on resource reload from a filled context.
            return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context());
        });
    }

    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer == null || blockEntity.getLevel() == null) return;
        renderer.render(blockEntity, partialTick, poseStack, bufferSource, LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos()), OverlayTexture.NO_OVERLAY);
    }
}
