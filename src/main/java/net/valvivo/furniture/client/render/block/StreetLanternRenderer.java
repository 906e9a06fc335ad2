/*
 * Draws flowers in the two pots of a street lantern as half-size block models, but only when the
 * state has POTS set to true. For each of the two slots it takes the flower stack and skips any
 * item that is not a BlockItem. Otherwise it renders the block's default state at that pot, lit by
 * the light at the pot's own position.
 */
package net.valvivo.furniture.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.block.IronStreetLanternBlock;
import net.valvivo.furniture.core.block.entity.StreetLanternBlockEntity;

public class StreetLanternRenderer implements BlockEntityRenderer<StreetLanternBlockEntity> {

    /**
     * X offsets per slot, in blocks: -5.5 and 21.5 pixels, both outside the lantern's own 0–1
     * space.
     */
    private static final float[] POT_X = {-5.5f / 16f, 21.5f / 16f};

    /**
     * The soil surface sits 11 pixels below the block's base.
     */
    private static final float SOIL_Y = -11f / 16f;

    private static final float FLOWER_SCALE = 0.5f;

    @Override
    public boolean shouldRenderOffScreen(StreetLanternBlockEntity be) {
        // The pots lie outside the block bounds, so drawing goes on even when the lantern block
        // itself is culled.
        return true;
    }

    @Override
    public void render(StreetLanternBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        Level level = be.getLevel();
        BlockState state = be.getBlockState();
        // The hasProperty check lets a state without POTS return quietly instead of throwing on
        // getValue.
        if (level == null || !state.hasProperty(IronStreetLanternBlock.POTS) || !state.getValue(IronStreetLanternBlock.POTS)) {
            return;
        }
        Direction facing = state.getValue(IronStreetLanternBlock.FACING);

        for (int slot = 0; slot < 2; slot++) {
            ItemStack flower = be.getFlower(slot);
            if (!(flower.getItem() instanceof BlockItem blockItem)) {
                continue;
            }
            // Takes light from the pot's world position, because the pots stand outside the
            // lantern block.
            int packedLight = LevelRenderer.getLightColor(level, IronStreetLanternBlock.potPos(be.getBlockPos(), facing, slot));

            poseStack.pushPose();
            poseStack.translate(0.5f, 0, 0.5f);
            // Faces the model along FACING about the block centre, then steps out to the slot's
            // pot and down to the soil.
            poseStack.mulPose(Axis.YP.rotationDegrees(-(facing.toYRot() + 180.0F)));
            poseStack.translate(POT_X[slot] - 0.5f, SOIL_Y, 0);
            // Turns the flower 67° so the cross model doesn't line up with the lantern's axes.
            poseStack.mulPose(Axis.YP.rotationDegrees(67f));
            poseStack.scale(FLOWER_SCALE, FLOWER_SCALE, FLOWER_SCALE);
            // Applied after the half scale, this moves the model by 0.25 blocks, which centres the
            // 0.5-wide flower on the pot point.
            poseStack.translate(-0.5f, 0, -0.5f);
            Minecraft.getInstance().getBlockRenderer().renderSingleBlock(blockItem.getBlock().defaultBlockState(),
                    poseStack, bufferSource, packedLight, combinedOverlay);
            poseStack.popPose();
        }
    }
}
