/*
 * Sets up the living-entity renderer for PellsEntity. The constructor bakes the model from its
 * layer location and adds the armour layer, and every dummy is drawn with the same single texture.
 */
package net.valvivo.furniture.client.render.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.valvivo.furniture.Furniture;
import net.valvivo.furniture.client.model.PellsModel;
import net.valvivo.furniture.core.entity.PellsEntity;

/**
 * Draws the dummy and, through PellsArmorLayer, the armour it wears.
 */
public class PellsRenderer extends LivingEntityRenderer<PellsEntity, PellsModel<PellsEntity>> {
    private static final ResourceLocation TEXTURE = Furniture.identifier("textures/entity/pells.png");

    public PellsRenderer(EntityRendererProvider.Context context) {
        // The 0.5F is the shadow radius handed to LivingEntityRenderer.
        super(context, new PellsModel<>(context.bakeLayer(PellsModel.LAYER_LOCATION)), 0.5F);
        addLayer(new PellsArmorLayer(this, context));
    }

    @Override
    public ResourceLocation getTextureLocation(PellsEntity entity) {
        // Ignores the entity's state, so damage or armour never changes the base texture.
        return TEXTURE;
    }
}
