// Stand-in for Minecraft's BlockRenderDispatcher: blocks and fluids as cubes.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    private final ModelManager modelManager;
    public BlockRenderDispatcher(ModelManager modelManager) { this.modelManager = modelManager; }
    public ModelBlockRenderer getModelRenderer() { return modelRenderer; }

    public void renderBatched(BlockState state, BlockPos pos, BlockAndTintGetter level, PoseStack poseStack, VertexConsumer consumer, boolean checkSides, RandomSource random) {
        // Every block is drawn as a full unit cube whatever its model, and with checkSides, faces
        // against solid neighbours are dropped.
        ModelBlockRenderer.box(poseStack.last(), consumer, 0, 0, 0, 1, 1, 1, -1, LevelRenderer.getLightColor(level, pos), OverlayTexture.NO_OVERLAY,
                checkSides ? d -> level.getBlockState(pos.relative(d)).isSolidRender(level, pos.relative(d)) : null);
    }

    // section-local coordinates, as the game writes them; a source block's surface
    public void renderLiquid(BlockPos pos, BlockAndTintGetter level, VertexConsumer consumer, BlockState state, FluidState fluid) {
        float x = pos.getX() & 15, y = pos.getY() & 15, z = pos.getZ() & 15;
        // Only the top face is drawn, at 8/9 height, while the real liquid renderer also draws
        // sides and slopes the surface.
        ModelBlockRenderer.box(new PoseStack().last(), consumer, x, y, z, x + 1, y + 8 / 9f, z + 1, -1,
                LevelRenderer.getLightColor(level, pos), OverlayTexture.NO_OVERLAY, d -> d != Direction.UP);
    }

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        if (state.getRenderShape() != RenderShape.MODEL) return;
        RenderType type = ItemBlockRenderTypes.getChunkRenderType(state) == RenderType.translucent() ? Sheets.translucentCullBlockSheet() : Sheets.cutoutBlockSheet();
        modelRenderer.renderModel(poseStack.last(), buffers.getBuffer(type), state, modelManager.getMissingModel(), 1, 1, 1, light, overlay);
    }
}
