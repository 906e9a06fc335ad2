// Stand-in for Minecraft's HumanoidArmorLayer: worn armour.
package net.minecraft.client.renderer.entity.layers;

import static net.minecraft.world.entity.EquipmentSlot.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel, outerModel;

    /**
     * modelManager is ignored here; Minecraft uses it for the armour trim atlas.
     */
    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[] {CHEST, LEGS, FEET, HEAD}) {
            if (!(entity.getItemBySlot(slot).getItem() instanceof ArmorItem armor) || armor.getEquipmentSlot() != slot) continue;
            A model = slot == LEGS ? innerModel : outerModel;
            getParentModel().copyPropertiesTo(model);
            setPartVisibility(model, slot);
            // The texture comes from the item id rather than the armour material's layers, and dye
            // colour, trims and enchantment glint are not drawn, unlike Minecraft.
            RenderType type = RenderType.armorCutoutNoCull(BuiltInRegistries.ITEM.getKey(armor).withPrefix("textures/models/armor/"));
            model.renderToBuffer(poseStack, buffer.getBuffer(type), packedLight, OverlayTexture.NO_OVERLAY);
        }
    }

    protected void setPartVisibility(A model, EquipmentSlot slot) {
        model.setAllVisible(false);
        switch (slot) {
            case HEAD -> model.head.visible = model.hat.visible = true;
            case CHEST -> model.body.visible = model.rightArm.visible = model.leftArm.visible = true;
            case LEGS -> model.body.visible = model.rightLeg.visible = model.leftLeg.visible = true;
            case FEET -> model.rightLeg.visible = model.leftLeg.visible = true;
            default -> {}
        }
    }
}
