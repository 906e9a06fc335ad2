// Stand-in for Minecraft's EntityRenderDispatcher: draws entities (no shadows).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context;
    public EntityRenderDispatcher(Minecraft minecraft) { context = new EntityRendererProvider.Context(minecraft); }
    public void setRenderShadow(boolean renderShadow) {}
    /**
     * Ignores partialTick and the entity's renderer; Minecraft asks the renderer, which can raise
     * the light, as for burning entities.
     */
    public <E extends Entity> int getPackedLightCoords(E entity, float partialTick) { return LevelRenderer.getLightColor(entity.level(), entity.blockPosition()); }

    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
            return provider == null ? null : provider.create(context);
        });
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        poseStack.pushPose();
        // Only the given offset is applied; Minecraft also adds the renderer's render offset and
        // draws fire and shadow.
        poseStack.translate(x, y, z);
        renderer.render(entity, yaw, partialTick, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
