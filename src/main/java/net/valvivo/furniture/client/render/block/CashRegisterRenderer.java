/*
 * Slides the cash register's drawer model open and closed, and draws the stored items as small
 * stacks that ride inside it. Each frame it steps renderProgress linearly toward 1 when open or 0
 * when closed, using wall-clock time kept on the block entity. An ease-out curve then sets how far
 * the drawer and its items are pushed along the facing direction. Drawer and items are lit with
 * the light of the block in front.
 */
package net.valvivo.furniture.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.furniture.client.render.BakedPartModels;
import net.valvivo.furniture.core.block.CashRegisterBlock;
import net.valvivo.furniture.core.block.entity.CashRegisterBlockEntity;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class CashRegisterRenderer implements BlockEntityRenderer<CashRegisterBlockEntity> {

    /**
     * ITEM_SIZE is the item scale. TRAVEL is the full drawer travel of 6 pixels. SPEED is progress
     * per second, so a full open or close takes 0.3 s.
     */
    private static final float ITEM_SIZE = 0.2f;
    private static final float TRAVEL = 0.375f;
    private static final float SPEED = 10f / 3f;

    @Override
    public void render(CashRegisterBlockEntity be, float partialTick, @NotNull PoseStack pose,
                       @NotNull MultiBufferSource buffers, int light, int overlay) {
        BlockState state = be.getBlockState();
        // Resets the animation state so the next valid frame starts closed with dt 0.
        if (!(state.getBlock() instanceof CashRegisterBlock) || be.getLevel() == null) {
            be.renderProgress = 0f;
            be.lastRenderNanos = 0L;
            return;
        }
        long now = System.nanoTime();
        // Same timing rule as the other animated renderers: 0 on the first frame, never more than
        // 0.1 s.
        float dt = be.lastRenderNanos == 0L ? 0f : Math.min((now - be.lastRenderNanos) / 1e9f, 0.1f);
        be.lastRenderNanos = now;

        float target = be.isOpen() ? 1f : 0f;
        float step = SPEED * dt;
        // Moves at most one step toward the target and never overshoots. Example: at dt 0.06 the
        // step is 0.2.
        be.renderProgress = be.renderProgress < target ? Math.min(target, be.renderProgress + step) : Math.max(target, be.renderProgress - step);
        // Quadratic ease-out: linear progress 0.5 becomes 0.75, so the drawer starts fast and
        // settles.
        float eased = 1f - (1f - be.renderProgress) * (1f - be.renderProgress);

        Direction facing = state.getValue(CashRegisterBlock.FACING);
        // Samples light from the neighbour the front faces, because the drawer pokes out into that
        // space.
        int frontLight = LevelRenderer.getLightColor(be.getLevel(), be.getBlockPos().relative(facing));

        pose.pushPose();
        pose.translate(0.5f, 0, 0.5f);
        pose.mulPose(Axis.YP.rotationDegrees(180.0F - facing.toYRot()));
        pose.translate(-0.5f, 0, -0.5f);
        // Pushes toward the front after the facing rotation. The item poses below are nested
        // inside this one, so they move with the drawer.
        pose.translate(0, 0, -TRAVEL * eased);

        Minecraft.getInstance().getBlockRenderer().getModelRenderer()
                .renderModel(pose.last(), buffers.getBuffer(Sheets.cutoutBlockSheet()), state,
                        BakedPartModels.get(BakedPartModels.CASH_REGISTER_DRAWER), 1, 1, 1, frontLight, overlay);

        for (int slot = 0; slot < CashRegisterBlockEntity.SLOTS; slot++) {
            ItemStack stack = be.getItem(slot);
            if (stack.isEmpty()) continue;
            // Spaces the slots 8/3 pixels apart from x = 12 − 4/3 px. Example: slot 0 is at about
            // 10.67/16, slot 1 at 8/16 and slot 2 at about 5.33/16.
            float localX = (12f - (slot + 0.5f) * 8f / 3f) / 16f;
            // A count of 1–7 draws one copy, 8–31 draws two, and 32 or more draws three.
            int size = stack.getCount() >= 32 ? 3 : stack.getCount() >= 8 ? 2 : 1;
            for (int i = 0; i < size; i++) {
                pose.pushPose();
                // Each extra copy sits 0.5 px higher and 0.75 px further along z, and is turned
                // 25° more, so the pile fans out.
                pose.translate(localX, (1.25f + i * 0.5f) / 16f, (5.5f + i * 0.75f) / 16f);
                pose.mulPose(Axis.XP.rotationDegrees(90.0F));
                pose.mulPose(Axis.ZP.rotationDegrees(15f + i * 25f));
                pose.scale(ITEM_SIZE, ITEM_SIZE, ITEM_SIZE);
                // The seed mixes the truncated position with slot and layer, so each copy gets its
                // own model randomness.
                Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED,
                        frontLight, overlay, pose, buffers, be.getLevel(), (int) be.getBlockPos().asLong() + slot * 7 + i);
                pose.popPose();
            }
        }
        pose.popPose();
    }

}
