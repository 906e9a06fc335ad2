// Stand-in for Minecraft's ItemRenderer: items as transformed cubes.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.joml.*;

public class ItemRenderer {
    private static final BakedModel BLOCK = model(3, 0.25f), FLAT = model(2, 0.5f);

    private static BakedModel model(float groundLift, float groundScale) {
        ItemTransforms t = new ItemTransforms(new ItemTransform(new Vector3f(), new Vector3f(0, groundLift / 16, 0), new Vector3f(groundScale)));
        return () -> t;
    }

    /**
     * Picks one of two fixed cube models by item kind and ignores level, entity and seed;
     * Minecraft looks up the item's baked model.
     */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) { return stack.getItem() instanceof BlockItem ? BLOCK : FLAT; }

    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        if (stack.isEmpty()) return;
        poseStack.pushPose();
        model.getTransforms().getTransform(context).apply(leftHand, poseStack);
        poseStack.translate(-0.5f, -0.5f, -0.5f);
        RenderType type = RenderType.itemEntityTranslucentCull(BuiltInRegistries.ITEM.getKey(stack.getItem()).withPrefix("textures/item/"));
        // Draws one unit cube with the item texture instead of the model's quads.
        ModelBlockRenderer.box(poseStack.last(), buffer.getBuffer(type), 0, 0, 0, 1, 1, 1, -1, light, overlay, null);
        poseStack.popPose();
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        render(stack, context, false, poseStack, buffer, light, overlay, getModel(stack, level, null, seed));
    }
}
